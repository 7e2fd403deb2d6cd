/*
 * Volley failure handler for FuelreDetailedActivity that closes its loading dialog and then toasts
 * the message VolleyErrorHelper derives from the error and the activity's context.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class FuelLogsErrorListener implements Response.ErrorListener
{
  final FuelreDetailedActivity activity;

  FuelLogsErrorListener(FuelreDetailedActivity activity)
  {
    this.activity = activity;
  }

  public void onErrorResponse(VolleyError error)
  {
    this.activity.dismissLoading();
    ToastUtil.showShort(this.activity.context, VolleyErrorHelper.getErrorMessage(error, this.activity.context));
  }
}
