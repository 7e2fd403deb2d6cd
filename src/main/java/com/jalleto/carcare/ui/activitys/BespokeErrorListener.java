/*
 * When the bespoke-time request fails, hides the activity's loading indicator and shows a short
 * toast with a message that VolleyErrorHelper builds from the error.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class BespokeErrorListener implements Response.ErrorListener {
    final OrderConfirmActivity2 activity;

    BespokeErrorListener(OrderConfirmActivity2 activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        // Loading is dismissed before the toast, so the indicator does not stay on screen after
        // the failure.
        this.activity.dismissLoading();
        ToastUtil.showShort(this.activity.context, VolleyErrorHelper.getErrorMessage(error, this.activity.context));
    }
}
