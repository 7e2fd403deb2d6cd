/*
 * Handles a failed binding request for BindingDeviceActivity by hiding its loading indicator first
 * and then toasting the message VolleyErrorHelper builds from the error; nothing else changes and
 * the binding screen stays open.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class BindingDeviceErrorListener implements Response.ErrorListener {
    final BindingDeviceActivity activity;

    BindingDeviceErrorListener(BindingDeviceActivity activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoading();
        ToastUtil.showShort(activity.context,
                VolleyErrorHelper.getErrorMessage(error, activity.context));
        
    }
}
