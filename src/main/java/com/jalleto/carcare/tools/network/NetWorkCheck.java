/*
 * Answers whether the device has an active network that reports itself available, using
 * ConnectivityManager. Both methods return the same answer, and GetTravelsTask calls checkNetWork
 * before each request.
 */
package com.jalleto.carcare.tools.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 判断网络类
 */
public class NetWorkCheck {

	/**
	 * 判断网络时候可用
	 */
	public static boolean checkNetWork(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nwInfo = connectivityManager.getActiveNetworkInfo();

		// No active network, such as in airplane mode, gives false.
		if (nwInfo != null && nwInfo.isAvailable()) {
			return true;
		} else
			return false;

	}

	/**
	 * 判断网络可用性。
	 */
	public static boolean note_Intent(Context context) {
		boolean isConnect = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetInfo != null && activeNetInfo.isAvailable()) {
			connectivityManager.getNetworkInfo(
					ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
			isConnect = true;
		}

		return isConnect;
	}
}
