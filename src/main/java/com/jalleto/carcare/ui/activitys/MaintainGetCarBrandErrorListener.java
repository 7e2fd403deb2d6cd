/*
 * Volley error callback for the car brand request. It hides the loading indicator, then shows
 * VolleyErrorHelper's message for the error as a short toast.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class MaintainGetCarBrandErrorListener implements Response.ErrorListener {
    final MiantainGetCarBrandActivity activity;

    MaintainGetCarBrandErrorListener(MiantainGetCarBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed first so the indicator does not stay on screen after a failed request.
        activity.dismissLoading();
        // 错误信息提示
        String errorMsg = VolleyErrorHelper.getErrorMessage(error,
                activity.context);
        ToastUtil.showShort(activity.context, errorMsg);
    }
}
