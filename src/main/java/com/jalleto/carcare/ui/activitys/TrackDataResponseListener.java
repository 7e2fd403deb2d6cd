/*
 * Volley success callback that parses the raw track JSON string with fastjson into a TrackEntity
 * and stores it on the TrackActivity. If errFlag equals AppConstants.flagOn, the track is drawn
 * and the loading dialog is dismissed. Otherwise the loading dialog is dismissed and a dialog says
 * the track cannot be fetched; its confirm button closes the activity.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.R;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.track.TrackEntity;
import com.jalleto.carcare.tools.DebugLog;

class TrackDataResponseListener implements Response.Listener {
  final TrackActivity activity;
  
  TrackDataResponseListener(TrackActivity activity) {
    this.activity = activity;
  }

  public void handleTrackData(final String trackData) {
    DebugLog.i(" GetTrackData---> " + trackData);
    // trackEntity is replaced even when the reply reports failure.
    activity.trackEntity = JSON.parseObject(trackData, TrackEntity.class);
    int errFlag = activity.trackEntity.getErrFlag();

    if (AppConstants.flagOn == errFlag) {
      // drawTrack runs before dismissLoading, so the loading dialog stays up while the track is
      // drawn.
      activity.drawTrack(activity.trackEntity);
      activity.dismissLoading();
    } else {
      activity.dismissLoading();
      AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity.context);
      alertBuilder.setTitle(R.string.prompt);
      alertBuilder.setMessage("无法抓取轨迹地图，请稍候再试！");
      alertBuilder.setPositiveButton(R.string.confirm, new TrackDataDismissListener(this));
      AlertDialog alertDialog2 = alertBuilder.create();
      alertDialog2.show();
    }
  }

  @Override
  public void onResponse(Object response) {
    String trackData = (String) response;
    handleTrackData(trackData);
  }
}
