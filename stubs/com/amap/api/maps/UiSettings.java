/*
 * Stand-in for the AMap SDK's UiSettings: the map's own controls and gestures, which the
 * stand-in map does not draw, so these settings change nothing.
 */
package com.amap.api.maps;

public class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setLogoPosition(int position) {
    }

    public void setZoomPosition(int position) {
    }
}
