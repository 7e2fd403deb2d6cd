/*
 * Receives a parsed FuelLogEntity from Volley and routes it. A success flag forwards the entity to
 * the activity's handler under the message code given at construction. Any other flag closes the
 * loading dialog and toasts the server's error text.
 */
package com.jalleto.carcare.ui.activitys;

import android.os.Message;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.fuel.FuelLogEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class FuelDetailResponseListener implements Response.Listener<FuelLogEntity> {
  final FuelreDetailedActivity activity;
  final int what;

  FuelDetailResponseListener(FuelreDetailedActivity activity, int what) {
    this.activity = activity;
    this.what = what;
  }

  /**
   * A null entity is ignored, with no message and no toast.
   */
  public void handleFuelLog(FuelLogEntity fuelLog) {
    DebugLog.i("FuelreDetailedActivity------" + fuelLog);
    if (fuelLog != null) {
      if (fuelLog.getErrFlag() == AppConstants.flagOn) {
        Message message = new Message();
        message.what = this.what;
        message.obj = fuelLog;
        this.activity.handler.sendMessage(message);
      } else {
        this.activity.dismissLoading();
        ToastUtil.showShort(this.activity.context, fuelLog.getErrMsg());
      }
    }
  }

  public void onResponse(FuelLogEntity fuelLog) {
    handleFuelLog(fuelLog);
  }
}
