/*
 * Error callback for the CC list request. Dismissing loading first matches MaintainCarCCListener,
 * so the indicator clears on failure as on success; then VolleyErrorHelper's text is shown as a
 * toast.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class MaintainGetCarCCErrorListener implements Response.ErrorListener {

    final MaintainGetCarCCActivity activity;

    MaintainGetCarCCErrorListener(MaintainGetCarCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoading();
        ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(error, activity.context));

    }

}
