/*
 * Parses the violation-list JSON for StatusNewFragment. The info is passed to showIllegalCount
 * only when the entity is present, its info is present and the success flag is set; any other
 * result is dropped without feedback.
 */
package com.jalleto.carcare.ui.fragments;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.Illegal.IllegaList;
import com.jalleto.carcare.tools.DebugLog;

class IllegalListListener implements Response.Listener<String> {
  final StatusNewFragment fragment;

  IllegalListListener(StatusNewFragment fragment) {
    this.fragment = fragment;
  }

  public void handleIllegalList(String response) {
    DebugLog.i("StatusNewFragment----" + response);
    IllegaList fromJson = JSON.parseObject(response,IllegaList.class);
    // A failure flag or missing info leaves whatever count is already shown unchanged.
    if (null != fromJson && null != fromJson.getInfo()
      && fromJson.getErrFlag() == AppConstants.flagOn) {
      fragment.showIllegalCount(fromJson.getInfo());
    }
  }

  @Override
  public void onResponse(String response) {
    handleIllegalList(response);

  }
}
