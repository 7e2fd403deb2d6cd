/*
 * Camera animation callback for the location map whose finish and cancel methods both do nothing.
 */
package com.jalleto.carcare.ui.activitys;

import com.amap.api.maps.AMap;

class LocationMapCameraCallback implements AMap.CancelableCallback {
    final LocationActivity activity;

    LocationMapCameraCallback(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onCancel() {
    }
}
