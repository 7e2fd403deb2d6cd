/*
 * Volley success callback for reloading a TravelDetailActivity. onResponse casts the delivered
 * object to TravelDetailEntity and passes it to handleTravelDetailReload, which branches on
 * errFlag against AppConstants.flagOn and toasts the server's errMsg on failure.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.TravelDetailEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class TravelDetailReloadListener implements Response.Listener {
  final TravelDetailActivity activity;

  TravelDetailReloadListener(TravelDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Handled the same way as TravelDetailResponseListener. dismissLoading runs in both branches and
   * the detail view is filled only on success.
   */
  public void handleTravelDetailReload(final TravelDetailEntity travelDetailEntity) {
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
    // handleTravelDetailReload is never reached.
    TravelDetailEntity travelDetailEntity = (TravelDetailEntity) response;
    handleTravelDetailReload(travelDetailEntity);
  }
}
