/*
 * Stand-in for the AMap SDK's AMapOptions (options for a map made in code; the app makes none).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class AMapOptions {
    public static final int LOGO_POSITION_BOTTOM_RIGHT = 2;

    public AMapOptions camera(CameraPosition camera) {
        return this;
    }
}
