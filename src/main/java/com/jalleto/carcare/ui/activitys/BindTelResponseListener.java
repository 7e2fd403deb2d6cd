/*
 * Handles the server reply to a request for a verification code. On success it only toasts the
 * server's message and leaves the countdown untouched. On failure it cancels the countdown and
 * unlocks the get-code button so the user can ask again.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.TelEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * 获取验证码的响应监听
 */
class BindTelResponseListener implements Response.Listener<TelEntity> {
    final BindTelActivity activity;

    BindTelResponseListener(BindTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(TelEntity response) {
        handleTelResponse(response);
    }

    /**
     * Success is an errFlag equal to AppConstants.flagOn; onResponse simply delegates here.
     */
    public void handleTelResponse(TelEntity response) {
        int errFlag = response.getErrFlag();
        DebugLog.i("telEntity:" + response);
        String errMsg = response.getErrMsg();
        if (AppConstants.flagOn == errFlag) {

            // 发送成功
            ToastUtil.showShort(activity.context, errMsg);

        } else {
            // 发送失败
            activity.codeTimer.cancel();
            // The countdown is cancelled first, then setClickable and setEnabled are both
            // restored, and the label changes to ask for a retry.
            activity.getCodeButton.setText("重新验证");
            activity.getCodeButton.setClickable(true);
            activity.getCodeButton.setEnabled(true);
            ToastUtil.showShort(activity.context, errMsg);
        }
    }
}
