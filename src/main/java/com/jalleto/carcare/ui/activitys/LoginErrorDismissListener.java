/*
 * Serves as the Volley error callback for a LoginActivity request, turning the failure into text
 * with VolleyErrorHelper in the activity's context.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * Toasts the network error, then dismisses progressDialog directly rather than through
 * dismissLoading.
 */
class LoginErrorDismissListener implements Response.ErrorListener {

    final LoginActivity activity;

    LoginErrorDismissListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(error, activity.context));
        // Dismissing after the toast clears the spinner even though Volley will not call the
        // success listener for this request.
        activity.progressDialog.dismiss();

    }

}
