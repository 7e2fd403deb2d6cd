/*
 * Volley error callback for the safe-area edit request of AddGeoFActivity. It turns the
 * VolleyError into a readable message through VolleyErrorHelper and shows it as a short toast,
 * leaving the page open.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class AddGeoFErrorListener implements Response.ErrorListener {
    final AddGeoFActivity activity;

    AddGeoFErrorListener(AddGeoFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 错误信息提示
        String errorMsg = VolleyErrorHelper.getErrorMessage(error, activity.context);
        ToastUtil.showShort(activity.context, errorMsg);
    }

}
