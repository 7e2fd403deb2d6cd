/*
 * Volley success callback for a TrackGPSSwithActivity. onResponse casts the reply to a String,
 * which is parsed with fastjson into a NoticeMessageEntity. The server's errMsg is toasted only
 * when errFlag differs from AppConstants.flagOn, so a successful reply shows nothing.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.NoticeMessageEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class GpsSwitchResponseListener implements Response.Listener {
  final TrackGPSSwithActivity activity;

  GpsSwitchResponseListener(TrackGPSSwithActivity activity) {
    this.activity = activity;
  }

  public void handleGpsSwitchResult(final String res) {
    DebugLog.i("TAG" + res);
    NoticeMessageEntity noticeMessageEntity = JSON.parseObject(res, NoticeMessageEntity.class);

    if (noticeMessageEntity.getErrFlag() != AppConstants.flagOn) {
      ToastUtil.showShort(activity.context, noticeMessageEntity.getErrMsg());
    }
  }

  @Override
  public void onResponse(Object response) {
    // The cast assumes the request delivers a String body, and any other type throws
    // ClassCastException.
    handleGpsSwitchResult((String) response);
  }
}
