/*
 * Delayed load-more job posted by onLoadMore. It builds the same ten strings, items 10 to 19,
 * sends them to the activity's handler as message 1, then calls refreshFinish(0) on the layout.
 */
package com.jalleto.carcare.ui.test;

import android.os.Message;

import com.jalleto.carcare.ui.widgets.pullrefreshview.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

class PullUpTask implements Runnable{
	final TestMainActivity activity;
	final PullToRefreshLayout layout;
	
	PullUpTask(TestMainActivity activity,PullToRefreshLayout refreshLayout){
		this.activity = activity;
		this.layout=refreshLayout;
	}
	
	@Override
	public void run() {
		List<String> paths = new ArrayList<String>();
		for(int i=10;i<20;i++){
			paths.add("这里是item "+i);
		}
		Message msg = activity.handler.obtainMessage(1, paths);
		activity.handler.sendMessage(msg);
		layout.refreshFinish(0);
	}
}
