/*
 * Handles the login reply carrying a user id and session after phone verification. On success it
 * hides loading, closes LoginActivity and branches on whether the current user has non-empty
 * VEHICLE_DATA. With it, the id, session and login_type 1 go to shared preferences, then it opens
 * MainActivity or calls fetchUserInfo. Without it, it opens BindingDeviceActivity. On failure it
 * shows the server's message in a dialog whose confirm button, through BindTelDialogClickListener,
 * resets the code countdown.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.AlertDialog;
import android.content.Intent;

import com.android.volley.Response;
import com.jalleto.carcare.R;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.UserIDEntity;
import com.jalleto.carcare.session.ActivityManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.SPUtils;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * 获取userid的响应监听
 */
class UserIdResponseListener implements Response.Listener<UserIDEntity> {
    final BindTelActivity activity;

    UserIdResponseListener(BindTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(UserIDEntity response) {
        handleUserIdResponse(response);
    }

    public void handleUserIdResponse(UserIDEntity response) {

        DebugLog.i(" userIDEntity:" + response);
        int errFlag = response.getErrFlag();
        String errMsg = response.getErrMsg();
        if (AppConstants.flagOn == errFlag) {

            activity.dismissLoading();
            ActivityManager.getInstance().finishActivity("LoginActivity");
            // 登录成功
            String imei = activity.currentUser.getVEHICLE_DATA();
            DebugLog.i("imei--->" + imei);
            // Empty VEHICLE_DATA leads to BindingDeviceActivity with login_type 1 as an intent
            // extra; this screen is not finished in that branch.
            if (!StringUtil.isNullOrEmpty(imei)) {
                String isSession, userid;
                String old_isSession, old_userid;
                isSession = response.getSession();
                userid = String.valueOf(response.getUserid());
                // The entity held by UserSession is read unconditionally here, so it must be set
                // before this reply arrives.
                UserIDEntity userIDEntity = UserSession.getInstance().getUserId();
                old_userid = String.valueOf(userIDEntity.getUserid());
                old_isSession = userIDEntity.getSession();

                // A reply session equal to the one already in UserSession saves the old id and
                // session and goes straight to MainActivity. A different session saves the reply's
                // id and session, and fetchUserInfo continues the flow, opening MainActivity once
                // user info arrives.
                if (!StringUtil.isNullOrEmpty(isSession)) {
                    if (isSession.equals(old_isSession)) {
                        SPUtils.put(activity.context, "uer_id", old_userid);
                        SPUtils.put(activity.context, "session", old_isSession);
                        SPUtils.put(activity.context, "login_type", 1);
                        Intent intent = new Intent(activity.context, MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        SPUtils.put(activity.context, "uer_id", userid);
                        SPUtils.put(activity.context, "session", isSession);
                        SPUtils.put(activity.context, "login_type", 1);
                        activity.fetchUserInfo(userid, isSession);
                    }

                } else {
                    // A reply without a session falls back to the id and session already in
                    // UserSession and goes to MainActivity as in the matching case.
                    SPUtils.put(activity.context, "uer_id", old_userid);
                    SPUtils.put(activity.context, "session", old_isSession);
                    SPUtils.put(activity.context, "login_type", 1);
                    Intent intent = new Intent(activity.context, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }


            } else {
                Intent intent = new Intent(activity.context, BindingDeviceActivity.class);
                intent.putExtra("login_type", 1);
                activity.startActivity(intent);
            }
            // The server's message is toasted after every success branch, even when navigation has
            // already started.
            ToastUtil.showShort(activity.context, errMsg);


        } else {
            // 获取验证码错误
            activity.dismissLoading();

            // On failure the user stays on this screen; the listener passes itself to the dialog
            // button so that handler can reach the activity's timer and button.
            AlertDialog.Builder dialog = new AlertDialog.Builder(
                    activity.context);
            dialog.setTitle(R.string.prompt);
            dialog.setMessage(errMsg);
            dialog.setPositiveButton(R.string.confirm,
                    new BindTelDialogClickListener(this));
            dialog.create().show();
        }
    }
}
