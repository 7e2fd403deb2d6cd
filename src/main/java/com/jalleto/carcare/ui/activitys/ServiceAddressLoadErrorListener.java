/*
 * Error handler for loading the address list. It toasts the message VolleyErrorHelper builds from
 * the error and changes nothing else, so the list keeps what it showed before.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class ServiceAddressLoadErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(volleyError, activity.context));
    }

    final ServiceAddressActivity activity;
    ServiceAddressLoadErrorListener(ServiceAddressActivity outer) {
        this.activity = outer;
    }
}
