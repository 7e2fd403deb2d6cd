/*
 * Error listener with an empty handler: a failed request gives no toast, no log and no UI change.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VisitSilentErrorListener implements Response.ErrorListener {

    final VisitMaintainActivity activity;

    VisitSilentErrorListener(VisitMaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
