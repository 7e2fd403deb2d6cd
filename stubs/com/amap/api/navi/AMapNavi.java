/*
 * Stand-in for the AMap navigation SDK's AMapNavi. The app asks it for no route, so it never has
 * a path to give and calls its listener for nothing.
 */
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.navi.model.AMapNaviPath;

public class AMapNavi {
    private static AMapNavi instance;

    private AMapNaviListener listener;

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void setAMapNaviListener(AMapNaviListener listener) {
        this.listener = listener;
    }

    public AMapNaviPath getNaviPath() {
        return null;
    }

    public void destroy() {
        listener = null;
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
