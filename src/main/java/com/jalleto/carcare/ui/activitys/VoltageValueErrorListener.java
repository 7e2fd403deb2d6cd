/*
 * Volley error listener for saving the voltage alarm threshold. It hides the loading indicator and
 * toasts VolleyErrorHelper's message; it does not move the seek bar back.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class VoltageValueErrorListener implements Response.ErrorListener {
    final VoltageActivity activity;

    VoltageValueErrorListener(VoltageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 设置失败
        activity.dismissLoading();
        ToastUtil.showShort(activity.context,
                VolleyErrorHelper.getErrorMessage(error, activity.context));
    }
}
