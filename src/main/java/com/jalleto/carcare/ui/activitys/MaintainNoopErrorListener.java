/*
 * Volley error callback for MaintainActivity that swallows the failure: no toast, log or loading
 * change follows a failed request.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 不做任何操作
 */
class MaintainNoopErrorListener implements Response.ErrorListener {

    final MaintainActivity activity;

    MaintainNoopErrorListener(MaintainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onErrorResponse(VolleyError error) { }
}
