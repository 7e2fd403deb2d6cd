/*
 * Wraps ApnUtils.isMobileConnecting so that any exception is printed and reported as false,
 * including the one thrown when no mobile network exists.
 */
package com.jalleto.carcare.network;

import android.content.Context;

public class NetworkUtils {
    public static boolean isMobileConnected(Context context) {
        boolean result;
        try {
            result = ApnUtils.isMobileConnecting(context);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

}
