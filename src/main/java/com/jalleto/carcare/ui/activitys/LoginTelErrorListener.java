/*
 * Volley error listener for the phone login request. It hides the loading indicator first, then
 * shows the helper's readable error message.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class LoginTelErrorListener implements Response.ErrorListener {

    final LoginActivity activity;

    LoginTelErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoading();
        ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(error, activity.context));
    }

}
