/*
 * Volley failure handler for GetRewardActivity that calls rewardList.k() and then toasts the
 * message VolleyErrorHelper derives from the error and the activity's context.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class GetRewardErrorListener implements Response.ErrorListener
{
  final GetRewardActivity activity;

  GetRewardErrorListener(GetRewardActivity activity)
  {
    this.activity = activity;
  }

  public void onErrorResponse(VolleyError error)
  {
    this.activity.rewardList.k();
    ToastUtil.showShort(this.activity.context, VolleyErrorHelper.getErrorMessage(error, this.activity.context));
  }
}
