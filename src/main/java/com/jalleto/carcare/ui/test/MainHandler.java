/*
 * Handler kept by TestMainActivity; pull tasks are posted to it and send item-list messages to it.
 */
package com.jalleto.carcare.ui.test;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
	final TestMainActivity activity;

	MainHandler(TestMainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
    }
}
