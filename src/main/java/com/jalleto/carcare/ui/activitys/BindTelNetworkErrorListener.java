/*
 * Volley error listener for BindTelActivity requests. It toasts the message VolleyErrorHelper
 * builds from the error, then hides the loading indicator so the screen is usable again.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class BindTelNetworkErrorListener implements Response.ErrorListener {
    final BindTelActivity activity;

    BindTelNetworkErrorListener(BindTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShort(activity.context,
                VolleyErrorHelper.getErrorMessage(error, activity.context));
        activity.dismissLoading();
    }
}
