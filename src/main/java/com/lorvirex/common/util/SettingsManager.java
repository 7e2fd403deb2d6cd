package com.lorvirex.common.util;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The analytics switches, kept as bits in the app's preferences (all on until set otherwise).
 */
public class SettingsManager {
	private static SettingsManager instance;
	private final SharedPreferences prefs;
	private int flags;

	private SettingsManager(Context context) {
		prefs = context.getSharedPreferences("lorvirex_settings", Context.MODE_PRIVATE);
	}

	public static synchronized SettingsManager getInstance(Service service) {
		if (instance == null) {
			instance = new SettingsManager(service.getApplicationContext());
		}
		return instance;
	}

	public void load() {
		flags = prefs.getInt("flags", ~0);
	}

	/** Whether switch number bit (0..31) is on. */
	public boolean isEnabled(int bit) {
		return (flags & (1 << bit)) != 0;
	}
}
