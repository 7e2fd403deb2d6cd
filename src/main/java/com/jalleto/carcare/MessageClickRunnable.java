/*
 * Runnable that CustomMessageHandler posts to the main thread: it reports the message click to
 * UTrack through the application context, then shows the message's custom field as a long Toast in
 * the delivering context.
 */
package com.jalleto.carcare;

import android.content.Context;
import android.widget.Toast;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

class MessageClickRunnable implements Runnable {
	final CustomMessageHandler handler;
	final UMessage msg;
	final Context context;

	MessageClickRunnable(CustomMessageHandler handler, UMessage msg, Context context){
		this.handler = handler;
		this.msg = msg;
		this.context = context;
	}
	
	public void run() {
		UTrack.getInstance(handler.app.getApplicationContext()).trackMsgClick(msg);
		Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
	}
}
