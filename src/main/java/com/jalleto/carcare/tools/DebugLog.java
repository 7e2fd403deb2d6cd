/*
 * Sends info and error messages to the Android log under one shared tag, and a null message is
 * logged as the text null.
 */
package com.jalleto.carcare.tools;

import android.util.Log;

/**
 * 调试日志，统一使用一个tag
 */
public class DebugLog {
	private static final String TAG = "carcare";

	public static void i(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}
