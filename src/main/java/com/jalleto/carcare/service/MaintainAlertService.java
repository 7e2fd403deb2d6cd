/*
 * When created, shows a two-button reminder dialog on the application context, with its message
 * read from the app-wide data map under "msg.text". The positive button opens
 * VisitMaintainActivity and the negative button opens MaintainActivity through the two click
 * listeners. onBind returns null, so clients cannot bind.
 */
package com.jalleto.carcare.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.ui.widgets.dialog.AlertDialogBuilder;

public class MaintainAlertService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		String msg = (String) MainApp.getInstance().getDataMap().get("msg.text");
		new AlertDialogBuilder(this.getApplicationContext())
				.builder().setTitle("保养提醒").setMessage(msg).setPositiveButton("立即保养", new VisitMaintainClickListener(this))
				.setNegativeButton("我已保养", new MaintainClickListener(this)).show();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
