/*
 * Deletes single files and reads text files from the app's assets. Both asset readers share
 * readAssets and differ only in what they add after each line.
 */
package com.jalleto.carcare.tools;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {

	/**
	 * Only a regular file is deleted. A directory or a missing path is left alone without an
	 * error.
	 */
	public static void deleteFileWithPath(String path) {
		File file = new File(path);
		if (file.isFile()) {
			file.delete();
		}
	}

	/**
	 * 读取assets中的文本，各行直接相连；读取失败返回空字符串
	 */
	public static String getFromAssets(Context context, String fileName) {
		return readAssets(context, fileName, "");
	}

	/**
	 * 读取assets中的文本，保留换行
	 */
	public static String getFromAssetsInputEnter(Context context, String fileName) {
		return readAssets(context, fileName, "\n");
	}

	private static String readAssets(Context context, String fileName, String lineEnd) {
		StringBuilder result = new StringBuilder();
		try {
			// Assets are decoded as UTF-8 whatever the device charset is.
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					// readLine strips the line break, so lines "a" and "b" give "ab" with an empty
					// lineEnd and "a\nb\n" with "\n", including the trailing newline.
					result.append(line).append(lineEnd);
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			// On failure the method returns whatever text was read before the error, which is
			// empty if the file could not be opened.
			DebugLog.e("read assets " + fileName + ": " + e);
		}
		return result.toString();
	}
}
