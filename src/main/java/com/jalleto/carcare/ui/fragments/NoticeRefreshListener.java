/*
 * Serves the two callbacks of the notice list's pull-to-refresh widget by asking the fragment for
 * more notices anchored on the messages it already holds. a() passes the last message's ID as the
 * second argument with mode 3, and b() passes the first message's ID as the first argument with
 * mode 2. Both do nothing without a user ID, and when no messages are loaded they only toast and
 * call k().
 */
package com.jalleto.carcare.ui.fragments;

import android.view.View;
import android.widget.ListView;

import com.jalleto.carcare.entity.MessageEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NoticeRefreshListener implements PullToRefreshBase.d<ListView> {

    final NoticeStateFragment fragment;

    NoticeRefreshListener(NoticeStateFragment noticeStateFragment) {
        this.fragment = noticeStateFragment;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        if (!StringUtil.isNullOrEmpty(fragment.userId)) {
            // With no loaded message there is no ID to anchor a request, so k() is called and no
            // load is issued.
            if (fragment.messages == null || fragment.messages.size() <= 0) {
                ToastUtil.showShort(fragment.context,
                        "");
                fragment.pullRefreshListView.k();
            } else {
                DebugLog.i("msg--FirsID:" + ((MessageEntity) fragment.messages.getFirst()).getID());
                DebugLog.i("msg--lastID:" + ((MessageEntity) fragment.messages.getLast()).getID());
                fragment.loadNotices("", ((MessageEntity) fragment.messages.getLast()).getID(), 3);
                // timeLine is made visible when the request is sent, not when its reply arrives.
                fragment.timeLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        if (!StringUtil.isNullOrEmpty(fragment.userId)) {
            if (fragment.messages == null || fragment.messages.size() <= 0) {
                fragment.pullRefreshListView.k();
                ToastUtil.showShort(fragment.context,
                        "");
            } else {
                DebugLog.i("msg--FirsID:" + ((MessageEntity) fragment.messages.getFirst()).getID());
                DebugLog.i("msg--LastID:" + ((MessageEntity) fragment.messages.getLast()).getID());
                // Same steps as a(), but the anchor is the first element, placed in the first
                // argument slot with mode 2.
                fragment.loadNotices(((MessageEntity) fragment.messages.getFirst()).getID(), "", 2);
                fragment.timeLine.setVisibility(View.VISIBLE);
            }
        }
    }
}
