package com.jalleto.carcare.ui.widgets.pullrefreshview.listener;

import com.jalleto.carcare.ui.widgets.pullrefreshview.view.PullToRefreshLayout;

/**
 * Told when a PullToRefreshLayout is pulled down (refresh) or up (load more).
 */
public interface OnRefreshListener {
	void onRefresh(PullToRefreshLayout pullToRefreshLayout);

	void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
}
