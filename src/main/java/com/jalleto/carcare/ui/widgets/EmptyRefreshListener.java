/*
 * A refresh listener that does nothing; PullToRefreshStickyList installs one shared instance so a
 * listener is set while a refresh has no effect.
 */
package com.jalleto.carcare.ui.widgets;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

final class EmptyRefreshListener implements PullToRefreshBase.OnRefreshListener<StickyListHeadersListView> {

    @Override
    public void onRefresh(PullToRefreshBase<StickyListHeadersListView> refreshView) {
        // Empty
    }
}
