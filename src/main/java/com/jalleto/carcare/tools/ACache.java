/*
 * Stores one value per key in its own file under an ACache folder inside the app cache directory,
 * using Java serialization. put and getAsObject both find the file through newFile, so a value is
 * read back under the same key it was written with. Failures on either side are logged, not
 * thrown.
 */
package com.jalleto.carcare.tools;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 文件缓存：每个key一个文件，保存字符串或可序列化对象
 */
public class ACache {
	private final File cacheDir;

	private ACache(File cacheDir) {
		this.cacheDir = cacheDir;
		cacheDir.mkdirs();
	}

	/**
	 * Each call builds a new instance. The constructor's mkdirs makes sure the folder exists
	 * before any file is opened.
	 */
	public static ACache get(Context context) {
		return new ACache(new File(context.getCacheDir(), "ACache"));
	}

	public void put(String key, Serializable value) {
		try {
			// Opening the stream replaces any earlier value under this key. An error, such as an
			// object graph that cannot be serialized, is only logged.
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(newFile(key)));
			try {
				out.writeObject(value);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			DebugLog.e("ACache put " + key + ": " + e);
		}
	}

	/** 没有缓存或读取失败时返回null */
	public Object getAsObject(String key) {
		File file = newFile(key);
		if (!file.exists()) {
			return null;
		}
		try {
			FileInputStream fis = new FileInputStream(file);
			try {
				ObjectInputStream in = new ObjectInputStream(fis);
				// Closing fis in finally releases the file even when readObject fails, and the
				// caller then gets null.
				return in.readObject();
			} finally {
				fis.close();
			}
		} catch (Exception e) {
			DebugLog.e("ACache get " + key + ": " + e);
			return null;
		}
	}

	public String getAsString(String key) {
		Object value = getAsObject(key);
		// Any cached object works here, not only strings: the result is its toString, or null when
		// getAsObject returns null.
		return value == null ? null : value.toString();
	}

	private File newFile(String key) {
		// The file name is the decimal hash code of the key, so the key text itself never reaches
		// the file system. A null key throws NullPointerException.
		return new File(cacheDir, String.valueOf(key.hashCode()));
	}
}
