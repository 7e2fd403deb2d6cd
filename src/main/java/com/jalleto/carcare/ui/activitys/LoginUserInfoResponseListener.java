/*
 * Success handler for the user-info request after login. Its userId and session fields are set by
 * the caller and are persisted only when the reply's errFlag equals flagOn. On any other flag the
 * progress dialog closes and the server's message is shown, with nothing stored.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.entity.UserInfoEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.SPUtils;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * Fetches user info after login. On success it stores info and the user, persists id and session,
 * then hands the user to the activity.
 */
class LoginUserInfoResponseListener implements Response.Listener<UserInfoEntity> {
    final LoginActivity activity;
    final String userId;
    final String session;

    LoginUserInfoResponseListener(LoginActivity activity, String userId, String session) {
        this.activity = activity;
        this.userId = userId;
        this.session = session;
    }

    @Override
    public void onResponse(UserInfoEntity response) {
        handleUserInfo(response);
    }

    public void handleUserInfo(UserInfoEntity response) {
        UserInfoEntity userInfoEntity = response;
        DebugLog.i(" userInfoEntity: " + userInfoEntity);
        int errFlag = userInfoEntity.getErrFlag();
        String errMsg = userInfoEntity.getErrMsg();
        if (AppConstants.flagOn == errFlag) {
            UserSession.getInstance().setUserInfo(userInfoEntity);
            // The session's user is set from the info list and read back on the next line, so
            // handleLoginResult gets the stored object.
            UserSession.getInstance().setUser(userInfoEntity.getInfolist());
            UserEntity userEntity = UserSession.getInstance().getUser();
            // These keys match the ones cleared by the logout click handler.
            SPUtils.put(activity.context, "uer_id", userId);
            SPUtils.put(activity.context, "session", session);
            UserSession.getInstance().saveSession(userId, session);
            // The activity receives the user before the progress dialog is dismissed.
            activity.handleLoginResult(userEntity);
            activity.progressDialog.dismiss();
        } else {
            activity.progressDialog.dismiss();
            ToastUtil.showShort(activity.context, errMsg);
        }
    }
}
