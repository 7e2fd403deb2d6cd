/*
 * Runs on the activity's handler after the pull-down delay. It builds ten placeholder strings
 * numbered 10 to 19, sends them as a message with what 1, then calls refreshFinish(0) on the
 * layout.
 */
package com.jalleto.carcare.ui.test;

import android.os.Message;

import com.jalleto.carcare.ui.widgets.pullrefreshview.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

class PullDownTask implements Runnable{
	
	final TestMainActivity activity;
	final PullToRefreshLayout layout;
	
	PullDownTask(TestMainActivity activity,PullToRefreshLayout refreshLayout){
		this.activity = activity;
		this.layout = refreshLayout;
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
