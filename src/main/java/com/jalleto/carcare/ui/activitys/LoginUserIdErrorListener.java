/*
 * Error callback for the LoginActivity request that fetches the user id. VolleyErrorHelper
 * converts the VolleyError into text shown as a short toast, and then the progress dialog is
 * dismissed.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class LoginUserIdErrorListener implements Response.ErrorListener {
    final LoginActivity activity;

    LoginUserIdErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(error, activity.context));
        activity.progressDialog.dismiss();
    }
}
