/*
 * Stand-in for the AMap navigation SDK's RouteOverLay: shows a navigation path on a map. The
 * stand-in navigation makes no path (AMapNaviPath holds no points), so there is nothing to draw.
 */
package com.amap.api.navi.view;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.navi.model.AMapNaviPath;

public class RouteOverLay {
    public RouteOverLay(AMap map, AMapNaviPath path) {
    }

    public void setRouteInfo(AMapNaviPath path) {
    }

    public void setStartPointBitmap(Bitmap bitmap) {
    }

    public void setEndPointBitmap(Bitmap bitmap) {
    }

    public void addToMap() {
    }

    public void zoomToSpan() {
    }
}
