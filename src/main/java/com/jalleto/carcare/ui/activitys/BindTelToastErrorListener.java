/*
 * Volley error listener that only toasts the message VolleyErrorHelper derives from the error;
 * unlike BindTelNetworkErrorListener, it leaves the loading indicator as it is.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class BindTelToastErrorListener implements Response.ErrorListener {
    final BindTelActivity activity;

    BindTelToastErrorListener(BindTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShort(activity.context,
                VolleyErrorHelper.getErrorMessage(error, activity.context));
    }
}
