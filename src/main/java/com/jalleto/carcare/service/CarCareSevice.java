/*
 * Bound service whose only shown job is to give clients a Binder that returns this service
 * instance.
 */
package com.jalleto.carcare.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * 后台服务，CarCareServiceManager 通过 ServiceBinder 取得它
 */
public class CarCareSevice extends Service {

	/**
	 * One binder per service, returned to every client that binds.
	 */
	private final IBinder binder = new ServiceBinder();

	public class ServiceBinder extends Binder {
		public CarCareSevice getService() {
			return CarCareSevice.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
}
