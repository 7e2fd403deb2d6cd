package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * Add failures show the Volley error message as a toast and keep the screen open.
 */
class ShipAddressIgnoreErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(volleyError, activity.context));
    }
    final ShipAddressActivity activity;

    ShipAddressIgnoreErrorListener(ShipAddressActivity outer) {
        this.activity = outer;
    }
}
