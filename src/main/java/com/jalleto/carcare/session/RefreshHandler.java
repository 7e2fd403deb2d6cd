/*
 * Receives load results as Messages. For a non-negative what, it merges msg.obj into the manager's
 * list using arg1 as the merge mode, reports the list to the callback, and updates the
 * pull-to-refresh view. Whenever the adapter ends up empty, the list view is tagged 4.
 */
package com.jalleto.carcare.session;

import android.os.Handler;
import android.os.Message;
import android.widget.BaseAdapter;

import com.jalleto.carcare.R;
import com.jalleto.carcare.tools.DateTool;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

class RefreshHandler extends Handler {
	final BaseAdapter adapter;
	final MessageManager.ListCallback callback;
	final int lastPage;
	final PullToRefreshListView listView;
	final MessageManager manager;

	RefreshHandler(MessageManager manager, MessageManager.ListCallback callback, int lastPage, PullToRefreshListView listView, BaseAdapter adapter) {
		this.manager = manager;
		this.callback = callback;
		this.lastPage = lastPage;
		this.listView = listView;
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what >= 0) {
			this.manager.dispatchResult(msg.what, msg.obj, msg.arg1, this.callback);
			this.callback.onLoaded(this.manager.listData);
			// Only for a what no greater than lastPage does it set the last-updated label to the
			// current date-time and notify the adapter; for example, lastPage 2 with what 3 skips
			// this.
			if (msg.what <= this.lastPage) {
				ILoadingLayout loadingLayout = this.listView.a(true, false);
				loadingLayout.setLastUpdatedLabel(MessageManager.instance.app.getString(R.string.pull_to_refresh_update) + DateTool.getDateTime());
				this.listView.k();
				this.adapter.notifyDataSetChanged();
			}
			this.listView.k();
		}
		if (this.adapter.getCount() == 0) {
			this.listView.setTag(4);
		}
	}
}
