/*
 * Stand-in for the Umeng push SDK's UTrack: message statistics are not collected here, so
 * tracking does nothing.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private UTrack() {
    }

    public static UTrack getInstance(Context context) {
        return new UTrack();
    }

    public void trackMsgClick(UMessage message) {
    }
}
