/*
 * Handles the car-location response for StateFragment. On success it keeps the whole entity in
 * fragment.location and, if lat and lng are both non-empty, starts reverseGeocode on that point;
 * otherwise locationText shows a fixed no-location message. On failure the same message is shown
 * and the error is logged. Code 999999 also opens LoginActivity with a re_login extra and finishes
 * the main activity.
 */
package com.jalleto.carcare.ui.fragments;

import android.content.Intent;

import com.amap.api.services.core.LatLonPoint;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.LocationEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.activitys.LoginActivity;

class LocationListener implements Response.Listener<LocationEntity> {
  final StateFragment fragment;

  LocationListener(StateFragment fragment) {
    this.fragment = fragment;
  }

  public void handleLocation(LocationEntity locationEntity) {
    int errCode = locationEntity.getErrCode();
    int errFlag = locationEntity.getErrFlag();
    DebugLog.i("errFlag:" + errFlag);
    String errMsg = locationEntity.getErrMsg();
    DebugLog.i("locationEntity:" + locationEntity);
    if (AppConstants.flagOn == errFlag) {
      // fragment.location is replaced even when the coordinates are empty, so it can hold an
      // entity without a usable point.
      fragment.location = locationEntity;
      String lat = locationEntity.getLat();
      String lng = locationEntity.getLng();
      if (!StringUtil.isNullOrEmpty(lat) && !StringUtil.isNullOrEmpty(lng)) {
        LatLonPoint point = new LatLonPoint(Double.valueOf(lat), Double.valueOf(lng));
        fragment.reverseGeocode(point);
      } else {
        fragment.locationText.setText("暂无位置信息");
      }
    } else {
      fragment.locationText.setText("暂无位置信息");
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
  public void onResponse(LocationEntity response) {
    handleLocation(response);
  }
}
