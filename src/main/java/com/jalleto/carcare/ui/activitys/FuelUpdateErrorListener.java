/*
 * Volley failure handler for FuelreInfoActivity that toasts the fixed fuel_update_error string,
 * ignoring the error's own details, and then closes the loading dialog.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.R;
import com.jalleto.carcare.tools.ToastUtil;

class FuelUpdateErrorListener implements Response.ErrorListener {
    final FuelreInfoActivity activity;

    FuelUpdateErrorListener(FuelreInfoActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShort(this.activity.context, this.activity.getString(R.string.fuel_update_error));
        this.activity.dismissLoading();
    }
}
