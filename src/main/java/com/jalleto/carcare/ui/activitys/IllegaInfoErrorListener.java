/*
 * Volley failure handler for IllegaDetailsActivity. It closes the loading dialog, logs the error
 * and toasts a fixed data-fetch-failed message whatever kind of error occurred.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class IllegaInfoErrorListener implements Response.ErrorListener {
    final IllegaDetailsActivity activity;

    IllegaInfoErrorListener(IllegaDetailsActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        this.activity.dismissLoading();
        DebugLog.i("IllegaDetailsActivity--" + error);
        ToastUtil.showShort(this.activity.context, "获取数据失败！");
    }
}
