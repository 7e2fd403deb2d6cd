/*
 * Parses the maintenance-check JSON for StatusNewFragment. A success flag passes the
 * MaintainCarJudge to checkMaintainDue, and a failure flag shows the server's errMsg as a short
 * toast.
 */
package com.jalleto.carcare.ui.fragments;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.bopaicity.MaintainCarJudge;
import com.jalleto.carcare.tools.ToastUtil;

class MaintainJudgeListener implements Response.Listener<String> {
  final StatusNewFragment fragment;

  MaintainJudgeListener(StatusNewFragment fragment) {
    this.fragment = fragment;
  }

  public void handleMaintainJudge(String response) {
    MaintainCarJudge judgeCar = JSON.parseObject(response,MaintainCarJudge.class);
    // A null parse result returns here, so no toast and no maintenance check follow.
    if (null == judgeCar) {
      return;
    }
    if (judgeCar.getErrFlag() == AppConstants.flagOn) {
      fragment.checkMaintainDue(judgeCar);
    } else {
      ToastUtil.showShort(fragment.context, judgeCar.getErrMsg());
    }
  }

  @Override
  public void onResponse(String response) {
    handleMaintainJudge(response);
  }
}
