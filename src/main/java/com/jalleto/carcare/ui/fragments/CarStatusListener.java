/*
 * Receives the raw car-status JSON string from a Volley request and parses it with fastjson into a
 * CarStatusEntity. A result with the success flag is handed to StatusNewFragment.setStatusData.
 * The loading indicator is dismissed both after success and after a null or failed result.
 */
package com.jalleto.carcare.ui.fragments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.status.CarStatusEntity;
import com.jalleto.carcare.tools.DebugLog;

class CarStatusListener implements Response.Listener<String> {
  final StatusNewFragment fragment;

  CarStatusListener(StatusNewFragment fragment) {
    this.fragment = fragment;
  }

  public void handleCarStatus(String response) {
    DebugLog.i("GetStatusData---> " + response);
    CarStatusEntity entity = null;
    try {
      entity = JSON.parseObject(response,CarStatusEntity.class);
    } catch (JSONException e) {
      DebugLog.i("GetStatusData parse failed: " + e.getMessage());
    }
    if (null != entity && AppConstants.flagOn == entity.getErrFlag()) {
      fragment.setStatusData(entity);
      fragment.dismissLoading();
    } else {
      fragment.dismissLoading();
    }
  }

  @Override
  public void onResponse(String response) {
    handleCarStatus(response);
  }
}
