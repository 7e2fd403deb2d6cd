/*
 * Volley error listener for the car list with an empty body; request failures show nothing to the
 * user.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IllegalListVolleyErrorListener implements Response.ErrorListener {
    final IllegaListActivity activity;

    IllegalListVolleyErrorListener(IllegaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
