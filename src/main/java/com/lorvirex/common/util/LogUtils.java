package com.lorvirex.common.util;

import android.util.Log;

/**
 * Log output of the analytics service.
 */
public class LogUtils {
	private static final String TAG = "lorvirex";

	public static void log(String msg) {
		Log.d(TAG, msg);
	}
}
