/*
 * Second camera animation callback for the location map; both its finish and cancel handlers are
 * empty.
 */
package com.jalleto.carcare.ui.activitys;

import com.amap.api.maps.AMap;

class LocationMapCameraCancelCallback implements AMap.CancelableCallback {
    final LocationActivity activity;

    LocationMapCameraCancelCallback(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onCancel() {
    }
}
