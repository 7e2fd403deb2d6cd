/*
 * Volley error callback for MaintainActivity requests. VolleyErrorHelper turns the failure into
 * text shown as a short toast, and no loading indicator or other screen state is touched.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class MaintainErrorListener implements Response.ErrorListener {

    final MaintainActivity activity;

    MaintainErrorListener(MaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(error, activity.context));
    }

}
