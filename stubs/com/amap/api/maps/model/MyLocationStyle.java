/*
 * Stand-in for the AMap SDK's MyLocationStyle (the look of the own-position dot; the stand-in
 * draws none).
 */
package com.amap.api.maps.model;

public class MyLocationStyle {
    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }
}
