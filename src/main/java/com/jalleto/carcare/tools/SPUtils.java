/*
 * Reads and writes single values in the private preferences file share_data, storing Integers as
 * ints and everything else as strings. get picks its reader from the type of the default, so a key
 * must be read with the same kind of default it was written with.
 */
package com.jalleto.carcare.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，值为 String 或 Integer
 */
public class SPUtils {
	private static final String FILE_NAME = "share_data";

	public static void put(Context context, String key, Object value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
		if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else {
			// Any other type, Boolean included, is stored as its text, and null becomes "null".
			editor.putString(key, String.valueOf(value));
		}
		editor.apply();
	}

	/**
	 * 按默认值的类型读取
	 */
	public static Object get(Context context, String key, Object defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		if (defaultValue instanceof Integer) {
			return sp.getInt(key, (Integer) defaultValue);
		}
		// A default that is neither Integer nor String throws ClassCastException on this cast.
		return sp.getString(key, (String) defaultValue);
	}
}
