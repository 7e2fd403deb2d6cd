/*
 * Binder callback for CarCareServiceManager: on connect it stores the service taken from the
 * binder, unless one is already stored, and then tells the manager's listener it is ready.
 */
package com.jalleto.carcare.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.jalleto.carcare.tools.DebugLog;

class ManagerConnection implements ServiceConnection {
	final CarCareServiceManager manager;

	ManagerConnection(CarCareServiceManager carCareservicemanager) {
		manager = carCareservicemanager;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		DebugLog.i("------->onServiceConnected()");
		// On a reconnect with a service already stored, the cast is skipped. If getService returns
		// null, onReady is not called.
		if (manager.service == null) {
			CarCareSevice.ServiceBinder binder = (CarCareSevice.ServiceBinder) service;
			manager.service = binder.getService();
			if (manager.service == null) {
				return;
			}
		}
		manager.listener.onReady();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {

	}
}
