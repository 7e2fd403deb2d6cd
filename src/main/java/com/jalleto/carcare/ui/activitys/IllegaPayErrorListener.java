/*
 * Volley failure handler for IllegaDetailsActivity that only toasts the message VolleyErrorHelper
 * builds from the error and the activity's context. It leaves the loading dialog alone.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class IllegaPayErrorListener implements Response.ErrorListener {
    final IllegaDetailsActivity activity;

    IllegaPayErrorListener(IllegaDetailsActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShort(this.activity.context, VolleyErrorHelper.getErrorMessage(error, this.activity.context));
    }
}
