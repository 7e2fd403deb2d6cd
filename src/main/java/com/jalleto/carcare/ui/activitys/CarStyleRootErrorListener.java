/*
 * Logs the Volley error, then toasts the message VolleyErrorHelper derives from it and hides
 * CarStyleRootActivity's loading indicator; no retry or other state change follows.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * 车辆款式更新信息出错信息处理
 */
class CarStyleRootErrorListener implements Response.ErrorListener {
    final CarStyleRootActivity activity;

    CarStyleRootErrorListener(CarStyleRootActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DebugLog.i("error--->" + error);
        ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(error, activity.context));
        activity.dismissLoading();
    }
}
