/*
 * Volley error listener for the voltage alarm on/off request. It hides the loading indicator, then
 * toasts the message that VolleyErrorHelper derives from the error using the activity's context.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class AlarmToggleErrorListener implements Response.ErrorListener {
    final VoltageActivity activity;

    AlarmToggleErrorListener(VoltageActivity activity) {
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
