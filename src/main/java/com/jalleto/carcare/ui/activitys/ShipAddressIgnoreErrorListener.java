package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Errors routed here are dropped without a toast or any state change.
 */
class ShipAddressIgnoreErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
    final ShipAddressActivity activity;

    ShipAddressIgnoreErrorListener(ShipAddressActivity outer) {
        this.activity = outer;
    }
}
