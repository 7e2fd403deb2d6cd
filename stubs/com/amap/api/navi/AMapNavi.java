/*
 * Stand-in for the AMap navigation SDK's AMapNavi. The app asks it for no route, so it never has
 * a path to give, its listener never hears anything and it keeps nothing to share or destroy.
 */
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.navi.model.AMapNaviPath;

public class AMapNavi {
    public static AMapNavi getInstance(Context context) {
        return new AMapNavi();
    }

    public void setAMapNaviListener(AMapNaviListener listener) {
    }

    public AMapNaviPath getNaviPath() {
        return null;
    }

    public void destroy() {
    }
}
