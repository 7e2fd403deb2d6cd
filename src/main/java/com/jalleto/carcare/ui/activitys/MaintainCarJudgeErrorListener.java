/*
 * Shows a failed car-judge request as a short toast, with the text chosen by VolleyErrorHelper; no
 * loading indicator is dismissed here.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class MaintainCarJudgeErrorListener implements Response.ErrorListener {

    final VisitMaintainActivity activity;

    MaintainCarJudgeErrorListener(VisitMaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(error, activity.context));
    }
}
