/*
 * Reports whether the mobile data network is connected or connecting, using ConnectivityManager.
 */
package com.jalleto.carcare.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;

public class ApnUtils {
    public static Uri carriersUri = Uri.parse("content://telephony/carriers");

    public static boolean isMobileConnecting(Context context) throws Exception {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null on devices without mobile networking, which makes this line
        // throw; NetworkUtils catches that exception.
        return cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();

    }

}
