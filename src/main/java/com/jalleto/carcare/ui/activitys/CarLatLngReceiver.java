/*
 * Broadcast receiver for a location activity that handles car-position broadcasts by reading a
 * LatLng extra and asking the activity to look up the address. Any other action is ignored.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amap.api.maps.model.LatLng;
import com.jalleto.carcare.tools.DebugLog;

class CarLatLngReceiver extends BroadcastReceiver {

    final LocationActivity activity;

    CarLatLngReceiver(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The extra key below must match the sender's key, or latLng comes back null and nothing
        // happens.
        if (action.equals("carcare.intent.action.ACTION_CAR_LATLNG")) {
            LatLng latLng = intent
                    .getParcelableExtra("latlng_endpoint");
            DebugLog.i("-------->latlng:" + latLng);
            // Only refresh when the car position has changed
            if (latLng != null
                    && (latLng.latitude != activity.endLatLng.latitude
                        || latLng.longitude != activity.endLatLng.longitude)) {
                // The check uses exact double equality against activity.endLatLng, so any change
                // in either coordinate starts a new search.
                activity.searchAddress(latLng);
            }
        }

    }
}
