/*
 * Turns the car-location JSON for StatusNewFragment into map updates. A success flag with
 * non-empty lat and lng strings starts an address lookup via searchAddressAt, stores the position
 * in carLatLng and places the car marker there. A failure flag is logged. Error code 999999 also
 * opens LoginActivity with a re_login extra and finishes the main activity.
 */
package com.jalleto.carcare.ui.fragments;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.LocationEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.activitys.LoginActivity;

class LocationDataListener implements Response.Listener<String> {
  final StatusNewFragment fragment;

  LocationDataListener(StatusNewFragment fragment) {
    this.fragment = fragment;
  }

  public void handleLocationData(String response) {
    DebugLog.i("LocationEntity---> " + response);
    LocationEntity entity = JSON.parseObject(response, LocationEntity.class);
    // A null parse result returns at once, leaving the map, marker and carLatLng as they were.
    if (entity == null) {
      return;
    }
    int errCode = entity.getErrCode();
    int errFlag = entity.getErrFlag();
    String errMsg = entity.getErrMsg();
    if (AppConstants.flagOn == errFlag) {
      String lat = entity.getLat();
      String lng = entity.getLng();
      if (!StringUtil.isNullOrEmpty(lat) && !StringUtil.isNullOrEmpty(lng)) {
        double latitude = Double.valueOf(lat);
        double longitude = Double.valueOf(lng);
        LatLonPoint point = new LatLonPoint(latitude, longitude);
        fragment.searchAddressAt(point);
        // carLatLng is stored before setCarMarker uses it, and CarPositionClickListener later
        // reads the same field as the route end point.
        fragment.carLatLng = new LatLng(latitude, longitude);
        fragment.setCarMarker(fragment.carLatLng);
      }
    } else {
      // Only this code triggers the re-login path; other error codes are just logged.
      if (999999 == errCode) {
        Intent intent = new Intent(fragment.mainActivity, LoginActivity.class);
        intent.putExtra("re_login", "re_login");
        fragment.startActivity(intent);
        fragment.mainActivity.finish();
      }
      DebugLog.i("errMsg:" + errMsg);
    }
  }

  @Override
  public void onResponse(String response) {
    handleLocationData(response);

  }
}
