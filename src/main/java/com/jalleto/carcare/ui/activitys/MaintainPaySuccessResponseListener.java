/*
 * Volley response callback for MaintainPaySuccessActivity that only writes the raw body to
 * DebugLog. The response is neither parsed nor shown on screen.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.tools.DebugLog;

class MaintainPaySuccessResponseListener implements Response.Listener<String> {
    final MaintainPaySuccessActivity activity;

    MaintainPaySuccessResponseListener(MaintainPaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        DebugLog.i("MaintainPaySuccessActivity---" + response);
    }
}
