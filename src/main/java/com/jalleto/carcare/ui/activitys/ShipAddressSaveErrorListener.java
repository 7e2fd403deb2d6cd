/*
 * Volley error handler for the ShipAddressActivity save request. It toasts the message from
 * VolleyErrorHelper and leaves the screen open with no result set.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class ShipAddressSaveErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(volleyError, activity.context));
    }

    final ShipAddressActivity activity;

    ShipAddressSaveErrorListener(ShipAddressActivity outer) {
        this.activity = outer;
    }

}
