package com.jalleto.carcare.ui.activitys;

import android.os.Message;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.fuel.FuelLogEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * Volley success callback for the fuel log detail request. A good result goes to the activity's
 * handler under the message code chosen by the caller.
 */
class FuelDetailResponseListener implements Response.Listener<FuelLogEntity> {
  final FuelreDetailedActivity activity;
  final int what;

  FuelDetailResponseListener(FuelreDetailedActivity paramFuelreDetailedActivity, int paramInt) {
    this.activity = paramFuelreDetailedActivity;
    this.what = paramInt;
  }

  public void handleFuelLog(FuelLogEntity paramFuelLogEntity) {
    DebugLog.i("FuelreDetailedActivity------" + paramFuelLogEntity);
    // A null entity is ignored: no message is sent and no toast is shown.
    if (paramFuelLogEntity != null) {
      // Only flagOn counts as success. Any other flag closes the loading dialog and toasts the
      // server's error text.
      if (paramFuelLogEntity.getErrFlag() == AppConstants.flagOn) {
        Message localMessage = new Message();
        localMessage.what = this.what;
        localMessage.obj = paramFuelLogEntity;
        this.activity.handler.sendMessage(localMessage);
      } else {
        this.activity.dismissLoading();
        ToastUtil.showShort(this.activity.context, paramFuelLogEntity.getErrMsg());
      }
    }
  }

  public void onResponse(FuelLogEntity paramFuelLogEntity) {
    handleFuelLog(paramFuelLogEntity);
  }
}
