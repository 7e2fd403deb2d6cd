/*
 * Gathers what is needed to talk to CarCareSevice. A ManagerConnection built around this manager
 * stores the bound service and then calls listener.onReady. The inner receiver passes each
 * broadcast's action, intent and itself to listener.onAction. listener has to be set before either
 * path runs.
 */
package com.jalleto.carcare.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class CarCareServiceManager {

	public static interface ActionListener {
		public void onReady();

		public void onAction(String action, Intent intent, BroadcastReceiver receiver);
	}

	private class ActionReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			listener.onAction(action, intent, this);
		}
	}

	public ActionListener listener;
	/**
	 * Package-private so that ManagerConnection can assign it when the binder connects.
	 */
	CarCareSevice service;
	private ActionReceiver actionReceiver;
	private boolean bound;
	private ServiceConnection connection;

	public CarCareServiceManager() {
		actionReceiver = new ActionReceiver();
		bound = false;
		connection = new ManagerConnection(this);
	}
}
