package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * A failed pay-link request only toasts. payUrl keeps its previous value and no loading dialog is
 * touched.
 */
class IllegaPayErrorListener implements Response.ErrorListener {
    final IllegaDetailsActivity activity;

    IllegaPayErrorListener(IllegaDetailsActivity paramIllegaDetailsActivity) {
        this.activity = paramIllegaDetailsActivity;
    }

    public void onErrorResponse(VolleyError paramVolleyError) {
        ToastUtil.showShort(this.activity.context, VolleyErrorHelper.getErrorMessage(paramVolleyError, this.activity.context));
    }
}
