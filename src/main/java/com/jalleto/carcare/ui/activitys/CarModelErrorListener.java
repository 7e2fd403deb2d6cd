/*
 * Error handler for the car model request: toasts the message VolleyErrorHelper builds from the
 * Volley error, then dismisses CarModelActivity's loading indicator; the model list is not
 * touched.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class CarModelErrorListener implements Response.ErrorListener{
    final CarModelActivity activity;

    CarModelErrorListener(CarModelActivity activity){

        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(error, activity.context));
        activity.dismissLoading();
    }
}
