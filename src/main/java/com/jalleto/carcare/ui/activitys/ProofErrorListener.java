/*
 * Receives Volley errors for the proof-of-maintenance request and ignores them, so a failed
 * request shows no message.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProofErrorListener implements Response.ErrorListener {
    final ProofMaintainMilActivity activity;

    ProofErrorListener(ProofMaintainMilActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
    }
}
