/*
 * Stand-in for the AMap SDK's LocationSource: what the map asks for the own position once
 * my-location is enabled. The app's sources hand no position back (the stand-in map draws no
 * own-position dot), so the listener they get has nothing to be told.
 */
package com.amap.api.maps;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
    }
}
