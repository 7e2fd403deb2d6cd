/*
 * Reports a failed create-order request: VolleyErrorHelper turns the Volley error into a message,
 * which is shown as a short toast in the order-confirm activity's context.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class CreateOrderErrorListener implements Response.ErrorListener {
    final OrderConfirmActivity2 activity;

    CreateOrderErrorListener(OrderConfirmActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShort(this.activity.context, VolleyErrorHelper.getErrorMessage(error, this.activity.context));
    }
}
