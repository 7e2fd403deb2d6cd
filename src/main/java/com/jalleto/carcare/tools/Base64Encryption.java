/*
 * Base64-encodes a string's bytes, taken in the platform default charset, with no line breaks.
 */
package com.jalleto.carcare.tools;

import android.util.Base64;

public class Base64Encryption {

    public static String getBASE64(String s) {
        String encode = Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
        return encode;
    }

}
