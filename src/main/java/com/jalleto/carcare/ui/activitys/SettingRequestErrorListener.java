/*
 * Volley error handler for a SettingActivity request. It only toasts the message VolleyErrorHelper
 * builds and, unlike LogoutErrorListener, does not dismiss the loading indicator.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class SettingRequestErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(volleyError, activity.context));
    }

    final SettingActivity activity;
    SettingRequestErrorListener(SettingActivity outer) {
        this.activity = outer;
    }
}
