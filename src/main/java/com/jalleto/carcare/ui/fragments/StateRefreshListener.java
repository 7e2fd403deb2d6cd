/*
 * Pull-to-refresh callbacks for the state fragment's message list, both of which do nothing
 * without a user id. a() passes the last held message's ID as the second argument of loadNotices
 * with mode 3. b() first reloads the point count, then passes the first held message's ID as the
 * first argument with mode 2. When no messages are held, both call k() and toast instead of
 * requesting.
 */
package com.jalleto.carcare.ui.fragments;

import android.view.View;
import android.widget.ListView;

import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class StateRefreshListener implements PullToRefreshBase.d<ListView> {

	final StateFragment stateFragment;
	
	StateRefreshListener(final StateFragment stateFragment){
		this.stateFragment = stateFragment;
	}
	
	// loads the messages older than the last one shown
	@Override
	public void a(
			PullToRefreshBase<ListView> refreshView) {
		// A null or empty userId makes this callback a no-op, and k() is not called either.
		if (!StringUtil.isNullOrEmpty(stateFragment.userId)) {

			if (stateFragment.messages != null && stateFragment.messages.size() > 0) {
				DebugLog.i("msg--FirsID:" + stateFragment.messages.getFirst().getID());
				DebugLog.i("msg--lastID:" + stateFragment.messages.getLast().getID());
				stateFragment.loadNotices("", stateFragment.messages.getLast().getID(), 3);
				// The no-data layout is hidden and the timeline shown as soon as the request is
				// issued, not when it answers.
				stateFragment.noDataLayout.setVisibility(View.GONE);
				stateFragment.timeLine.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.showShort(stateFragment.context, "");
				stateFragment.refreshListView.k();
			}
		} 
	}

	// reloads the points and the messages newer than the first one shown
	@Override
	public void b(
			PullToRefreshBase<ListView> refreshView) {
		if (!StringUtil.isNullOrEmpty(stateFragment.userId)) {
			// The point count is reloaded even when no messages are held.
			stateFragment.loadEpCount();
			if (stateFragment.messages != null && stateFragment.messages.size() > 0) {
				DebugLog.i("msg--FirsID:" + stateFragment.messages.getFirst().getID());
				DebugLog.i("msg--LastID:" + stateFragment.messages.getLast().getID());
				// Mode 2 here and mode 3 in a() reach NoticeMessagesListener as the message's
				// arg1.
				stateFragment.loadNotices(stateFragment.messages.getFirst().getID(), "", 2);
				stateFragment.noDataLayout.setVisibility(View.GONE);
				stateFragment.timeLine.setVisibility(View.VISIBLE);
			} else {
				stateFragment.refreshListView.k();
				ToastUtil.showShort(stateFragment.context, "");
			}
		}
	}
}
