/*
 * Handles the user-info reply for BindTelActivity, holding the username and password to persist.
 * On success it copies the returned info list into UserSession, clears the session and saves these
 * credentials, then opens MainActivity and finishes this screen. On failure it toasts a number
 * instead of a message. The loading indicator is hidden after either branch.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.UserInfoEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * 获取用户信息
 */
class UserInfoResponseListener implements Response.Listener<UserInfoEntity> {
    final BindTelActivity activity;
    final String username;
    final String password;

    UserInfoResponseListener(BindTelActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onResponse(UserInfoEntity response) {
        handleUserInfoResponse(response);
    }

    public void handleUserInfoResponse(UserInfoEntity response) {
        int errFlag = response.getErrFlag();

        DebugLog.i(" errFlag: " + errFlag);
        // errCode reads the same errFlag again, so the failure toast shows that numeric flag, not
        // the server's text.
        int errCode = response.getErrFlag();
        if (AppConstants.flagOn == errFlag) {
            // 成功后将用户信息copy 存入session
            UserSession.getInstance().copyUser(response.getInfolist());

            // The order is copy, clear, then save, so the username and password are written after
            // whatever clearSession removes.
            UserSession.getInstance().clearSession();
            UserSession.getInstance().saveSession(username, password);

            Intent intent = new Intent(activity.context, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();


        } else {
            // 信息获取失败
            ToastUtil.showShort(activity.context, String.valueOf(errCode));
        }
        activity.dismissLoading();
    }
}
