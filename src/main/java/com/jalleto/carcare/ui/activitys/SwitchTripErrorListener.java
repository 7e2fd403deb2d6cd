/*
 * Volley error callback for a SwitchActivity request that shows the message VolleyErrorHelper
 * derives from the error as a short toast, then dismisses the activity's loading dialog.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class SwitchTripErrorListener implements Response.ErrorListener {
  final SwitchActivity activity;

  SwitchTripErrorListener(SwitchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(error, activity.context));
    activity.dismissLoading();
  }
}
