/*
 * Volley error listener for fence requests that only writes the error to the debug log; it shows
 * nothing to the user and leaves the screen unchanged.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.tools.DebugLog;

class AddGeoFLogErrorListener implements Response.ErrorListener {
    final AddGeoFActivity activity;

    AddGeoFLogErrorListener(AddGeoFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DebugLog.i("Error.Response:" + error);
    }
}
