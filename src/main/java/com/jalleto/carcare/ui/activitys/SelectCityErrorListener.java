/*
 * Volley error handler for SelectCityActivity requests. It hides the loading indicator, logs the
 * error under the activity's tag, and toasts the message VolleyErrorHelper derives from the error.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class SelectCityErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.dismissLoading();
        DebugLog.i(activity.tag+"--------" + volleyError);
        ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(volleyError, activity.context));
    }

    final SelectCityActivity activity;

    SelectCityErrorListener(SelectCityActivity outer) {
        this.activity = outer;
    }
}
