/*
 * When saving the plate number fails at the network level, toasts the message VolleyErrorHelper
 * derives from the error and hides the loading indicator; the edit screen stays open for another
 * try.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class CarNumEditErrorListener implements Response.ErrorListener{
    final CarNumEditActivity activity;

    CarNumEditErrorListener(CarNumEditActivity activity){

        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(error, activity.context));
        activity.dismissLoading();
    }
}
