/*
 * Volley error callback for MaintainPaySuccessActivity with an empty body, so a failed request
 * there shows nothing and changes no state.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MaintainPaySuccessErrorListener implements Response.ErrorListener {
    final MaintainPaySuccessActivity activity;

    MaintainPaySuccessErrorListener(MaintainPaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

}
