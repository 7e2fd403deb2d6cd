/*
 * Handles the EP count response for StateFragment. On the success flag it stores the entity in the
 * EPCountHolder instance and keeps that holder in the fragment's epCountManager. It then shows
 * CURR_SCORE in epPointText after formatting with StringUtil.addComma. On failure it toasts the
 * server's errMsg.
 */
package com.jalleto.carcare.ui.fragments;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.EPCountEntity;
import com.jalleto.carcare.session.EPCountHolder;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;

class EpCountListener implements Response.Listener<EPCountEntity> {
  final StateFragment fragment;

  EpCountListener(StateFragment fragment) {
    this.fragment = fragment;
  }

  public void handleCount(EPCountEntity epCountEntity) {
    DebugLog.i(" epCountEntity:" + epCountEntity);
    int errFlag = epCountEntity.getErrFlag();
    String errMsg = epCountEntity.getErrMsg();
    if (AppConstants.flagOn == errFlag) {
      // The holder is fetched before setCountEntity, so epCountManager is set from the first
      // successful response onward.
      fragment.epCountManager = EPCountHolder.getInstance();
      fragment.epCountManager.setCountEntity(epCountEntity);
      int ep = epCountEntity.getCURR_SCORE();
      fragment.epPointText.setText(StringUtil.addComma(String.valueOf(ep)));
    } else {
      ToastUtil.showShort(fragment.mainActivity, errMsg);
    }
  }

  @Override
  public void onResponse(EPCountEntity response) {
    handleCount(response);
  }
}
