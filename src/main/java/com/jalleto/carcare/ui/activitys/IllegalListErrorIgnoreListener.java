/*
 * Volley error listener for the car list screen with an empty body, so a failed request leaves the
 * screen unchanged.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IllegalListErrorIgnoreListener implements Response.ErrorListener {
    final IllegaListActivity activity;

    IllegalListErrorIgnoreListener(IllegaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
