/*
 * Tells whether external storage is mounted and gives its root path.
 */
package com.jalleto.carcare.tools;

import android.os.Environment;

import java.io.File;

public class SDCardUtils {

	public static boolean isSDCardEnable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** 以 / 结尾 */
	public static String getSDCardPath() {
		// The separator is added so callers can append a file name directly.
		return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
	}
}
