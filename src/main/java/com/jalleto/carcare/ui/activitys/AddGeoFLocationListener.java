/*
 * Handles a location lookup reply for the geofence screen. The reply must carry the success flag
 * and both coordinates; then the coordinates become the activity's search point, the map is
 * centred on them and the fence is moved there. Any other reply is only logged.
 */
package com.jalleto.carcare.ui.activitys;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.LocationEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;

class AddGeoFLocationListener implements Response.Listener {

    final AddGeoFActivity activity;

    AddGeoFLocationListener(AddGeoFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object t) {
        // The reply object must be a LocationEntity; any other type throws ClassCastException at
        // this cast.
        handleLocationResponse((LocationEntity) t);
    }

    public void handleLocationResponse(LocationEntity locationEntity) {
        int errFlag = locationEntity.getErrFlag();
        DebugLog.i("errFlag:" + errFlag);
        String errMsg = locationEntity.getErrMsg();
        DebugLog.i("locationEntity:" + locationEntity);
        if (AppConstants.flagOn == errFlag) {
            String lat = locationEntity.getLat();
            String lng = locationEntity.getLng();
            // Blank or missing coordinates leave searchPoint, the map and the fence unchanged, but
            // the reply is still logged below.
            if (!StringUtil.isNullOrEmpty(lat) && !StringUtil.isNullOrEmpty(lng)) {
                // Double.valueOf throws NumberFormatException on non-numeric text. A double keeps
                // about 15 digits, so the reply's decimal coordinates are kept in full.
                double latitude = Double.valueOf(lat);
                double longitude = Double.valueOf(lng);
                // searchPoint is the activity's shared field, so any later code that reads it sees
                // this reply's coordinates.
                activity.searchPoint = new LatLonPoint(latitude, longitude);
                if (activity.searchPoint != null) {
                    LatLng newLatLng = new LatLng(activity.searchPoint.getLatitude(), activity.searchPoint.getLongitude());
                    // The camera goes to zoom level 12 with tilt 0 and bearing 0, giving a flat,
                    // north-up view; after that the fence is moved to the same point.
                    activity.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            newLatLng, 12, 0, 0)));
                    activity.moveFenceTo(newLatLng);
                }
            }
            DebugLog.i("locationEntity-->:" + locationEntity);
        } else {
            DebugLog.i("errMsg:" + errMsg);
        }
    }
}
