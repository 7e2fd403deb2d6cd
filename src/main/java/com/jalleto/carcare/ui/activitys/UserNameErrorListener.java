/*
 * Toasts the VolleyErrorHelper message for a failed name-update request and then dismisses the
 * loading indicator.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class UserNameErrorListener implements Response.ErrorListener {
    final UserInfoEditActivity activity;

    UserNameErrorListener(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(error, activity.context));
        activity.dismissLoading();
    }

}
