/*
 * Receives Volley errors for an order-confirm request. The body is empty, so a failure shows
 * nothing and changes no activity state.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderConfirmErrorListener implements Response.ErrorListener {
    final OrderConfirmActivity2 activity;

    OrderConfirmErrorListener(OrderConfirmActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
