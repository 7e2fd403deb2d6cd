/*
 * Volley error handler for the track request on SettingActivity. It toasts the helper's message
 * and leaves trackStatusText and gpsSwitch at their previous values.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class SettingTrackErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(volleyError, activity.context));
    }
    final SettingActivity activity;
    SettingTrackErrorListener(SettingActivity outer) {
        this.activity = outer;
    }

}
