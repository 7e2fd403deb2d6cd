package com.lorvirex;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import com.lorvirex.common.util.LogUtils;

/**
 * The analytics session: its start time and the sessions already closed, kept in the app's
 * preferences. A flush closes the running session and starts a new one; quit closes it.
 */
public class SessionManager {
	private static SessionManager instance;
	private final SharedPreferences prefs;
	private long startedAt = System.currentTimeMillis();

	private SessionManager(Context context) {
		prefs = context.getSharedPreferences("lorvirex_sessions", Context.MODE_PRIVATE);
	}

	public static synchronized SessionManager getInstance(Service service) {
		if (instance == null) {
			instance = new SessionManager(service.getApplicationContext());
		}
		return instance;
	}

	public synchronized void flush() {
		close();
		startedAt = System.currentTimeMillis();
	}

	public synchronized void quit() {
		close();
	}

	private void close() {
		long length = System.currentTimeMillis() - startedAt;
		int count = prefs.getInt("count", 0) + 1;
		prefs.edit().putInt("count", count).putLong("total_ms", prefs.getLong("total_ms", 0) + length).apply();
		LogUtils.log("session " + count + " closed after " + length + " ms");
	}
}
