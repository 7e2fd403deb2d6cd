/*
 * Map touch listener that reads the current camera zoom level on every touch and logs it. It
 * changes no state on the activity or the map.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.jalleto.carcare.tools.DebugLog;

class LocationMapTouchListener implements AMap.OnMapTouchListener {
    final LocationActivity activity;

    LocationMapTouchListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouch(MotionEvent event) {
        CameraPosition current = activity.aMap.getCameraPosition();
        float mZoom = current.zoom;
        DebugLog.i("mZoom:" + mZoom);
    }
}
