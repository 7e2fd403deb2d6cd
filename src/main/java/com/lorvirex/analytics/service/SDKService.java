/*
 * Android service that on creation loads settings and flushes the session when
 * settings.isEnabled(2) holds. It also registers a receiver that flushes the session on every
 * broadcast it receives. On destruction it unregisters that receiver and quits the session.
 */
package com.lorvirex.analytics.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.lorvirex.SessionManager;
import com.lorvirex.common.util.LogUtils;
import com.lorvirex.common.util.SettingsManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SDKService extends Service {

	private Context context;
	private MsgReceiver msgReceiver;

	private SettingsManager settings;

	private SessionManager session;
	private ExecutorService executor = Executors.newSingleThreadExecutor();

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so the service runs only when started.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
        Log.e("casey", "service onCreate");

		LogUtils.log("BrightPaneService onCreate");
		this.context = this;
		this.settings = SettingsManager.getInstance(this);
		this.session = SessionManager.getInstance(this);

		// Settings are loaded before isEnabled(2) is read.
		settings.load();
		if (settings.isEnabled(2)) {
			session.flush();
		}

		msgReceiver = new MsgReceiver();
		IntentFilter filter = new IntentFilter();
		registerReceiver(msgReceiver, filter);
	}

	@Override
	public void onDestroy() {
        Log.e("casey", "service ondestory");

		// Unregistering before session.quit() keeps a late broadcast from calling flush on a
		// session that has already quit.
		unregisterReceiver(msgReceiver);
		session.quit();
		super.onDestroy();
	}
	
	public class MsgReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			session.flush();
		}

	}

}
