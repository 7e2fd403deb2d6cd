/*
 * Error callback for the car model request of MaintainGetCarModelActivity. Loading is dismissed
 * before the toast, so the indicator clears whether the request succeeds or fails, as in
 * MaintainCarModelListener.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * 获取车型错误
 */
class MaintainGetCarModelErrorListener implements Response.ErrorListener {

    final MaintainGetCarModelActivity activity;

    MaintainGetCarModelErrorListener(MaintainGetCarModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoading();
        ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(error, activity.context));

    }

}
