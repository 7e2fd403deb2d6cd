/*
 * Volley error listener for the request that loads the current voltage. It hides the loading
 * indicator and toasts the message VolleyErrorHelper derives from the error.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class VoltageErrorListener implements Response.ErrorListener {
    final VoltageActivity activity;

    VoltageErrorListener(VoltageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 获取电压失败
        activity.dismissLoading();
        ToastUtil.showShort(activity.context,
                VolleyErrorHelper.getErrorMessage(error, activity.context));
    }
}
