package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * Network failure shows a fixed login-failed toast rather than the Volley error's message, then
 * closes the login progress dialog.
 */
class LcLoginFailedErrorListener implements Response.ErrorListener {
    final LcLoginActivity activity;

    LcLoginFailedErrorListener(LcLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShort(activity.context, "登陆失败！");
        activity.progressDialog.dismiss();
    }
}
