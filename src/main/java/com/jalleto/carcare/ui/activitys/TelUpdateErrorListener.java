/*
 * When a phone update request fails, it dismisses the loading indicator and then toasts the
 * message VolleyErrorHelper builds for the error.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class TelUpdateErrorListener implements Response.ErrorListener {

    final UserInfoEditActivity activity;

    TelUpdateErrorListener(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoading();
        ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(error, activity.context));
    }
}
