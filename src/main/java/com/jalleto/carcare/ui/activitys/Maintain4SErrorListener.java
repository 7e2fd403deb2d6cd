/*
 * Volley error callback for Maintain4SActivity that shows the text VolleyErrorHelper derives from
 * the failure as a toast. No loading indicator is dismissed and nothing else on the screen
 * changes.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class Maintain4SErrorListener implements Response.ErrorListener {

    final Maintain4SActivity activity;

    Maintain4SErrorListener(Maintain4SActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(error, activity.context));

    }

}
