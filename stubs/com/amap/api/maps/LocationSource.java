/*
 * Stand-in for the AMap SDK's LocationSource: what the map asks for the own position once
 * my-location is enabled; the source hands each fix back to the map's listener.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
