/*
 * Error handler for the address deletion request. It only toasts the Volley error message, so the
 * adapter keeps the row and no deletion broadcast is sent.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class ServiceAddressDeleteErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(volleyError, activity.context));
    }

    final ServiceAddressActivity activity;

    ServiceAddressDeleteErrorListener(ServiceAddressActivity outer) {
        this.activity = outer;
    }

}
