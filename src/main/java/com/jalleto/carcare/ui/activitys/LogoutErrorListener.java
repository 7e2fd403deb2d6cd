/*
 * Runs when the logout request fails. It hides the SettingActivity loading indicator and toasts a
 * retry message, the same text shown when the server rejects the logout.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.tools.ToastUtil;

class LogoutErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.dismissLoading();
        ToastUtil.showShort(activity.context,"退出失败，请重新操作！");
    }

    final SettingActivity activity;
    LogoutErrorListener(SettingActivity outer) {
        this.activity = outer;
    }
}
