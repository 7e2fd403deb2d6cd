/*
 * Volley success callback for a TravelDetailActivity. onResponse casts the delivered object to
 * TravelDetailEntity and hands it to handleTravelDetail, which compares errFlag with
 * AppConstants.flagOn. Its logic matches TravelDetailReloadListener.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.TravelDetailEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class TravelDetailResponseListener implements Response.Listener {
  final TravelDetailActivity activity;
  
  TravelDetailResponseListener(TravelDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * dismissLoading runs in both branches. On success the detail view is filled, otherwise the
   * server's errMsg is shown.
   */
  public void handleTravelDetail(final TravelDetailEntity travelDetailEntity) {
    DebugLog.i(" travelDetailEntity:" + travelDetailEntity);
    int errFlag = travelDetailEntity.getErrFlag();
    String errMsg = travelDetailEntity.getErrMsg();

    if (AppConstants.flagOn == errFlag) {
      activity.dismissLoading();
      // dismissLoading comes before updateTravelDetailInfo, so the dialog is gone before the view
      // is filled.
      activity.updateTravelDetailInfo(travelDetailEntity);
    } else {
      activity.dismissLoading();
      ToastUtil.showShort(activity, errMsg);
    }
  }

  @Override
  public void onResponse(Object response) {
    // A reply that is not a TravelDetailEntity throws ClassCastException here, and
    // handleTravelDetail is never reached.
    TravelDetailEntity travelDetailEntity = (TravelDetailEntity) response;
    handleTravelDetail(travelDetailEntity);
  }
}
