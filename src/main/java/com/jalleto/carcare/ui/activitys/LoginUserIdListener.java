/*
 * Completes or rejects a login from the server's UserIDEntity reply. On AppConstants.flagOn the
 * entity goes into the UserSession singleton, and its user id and session reach
 * LoginActivity.completeLogin. Otherwise the progress dialog closes and an alert shows the server
 * message.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.jalleto.carcare.R;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.UserIDEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;

class LoginUserIdListener implements Response.Listener<UserIDEntity> {

    final LoginActivity activity;

    LoginUserIdListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(UserIDEntity userIDEntity) {

        int errFlag = userIDEntity.getErrFlag();
        DebugLog.i("userIDEntity:" + userIDEntity);
        String errMsg = userIDEntity.getErrMsg();
        if (AppConstants.flagOn == errFlag) {
            // The session is updated before completeLogin runs, so anything that method reads from
            // UserSession already holds this reply.
            UserSession.getInstance().setUserId(userIDEntity);
            String userId = String.valueOf(userIDEntity.getUserid());
            String sessionId = userIDEntity.getSession();
            activity.completeLogin(userId, sessionId, 2);

        } else {
            DebugLog.i("errMsg:" + errMsg);

            activity.progressDialog.dismiss();

            AlertDialog.Builder dialog = new AlertDialog.Builder(activity.context);
            dialog.setTitle(R.string.prompt);
            // The server's code-error text is replaced by a hint to recheck the code, and other
            // messages show as sent; confirming the alert clears the code field.
            if ("验证码错误".equals(errMsg)) {
                dialog.setMessage("请检查验证码输入是否正确");
            } else {
                dialog.setMessage(errMsg);
            }
            dialog.setPositiveButton(R.string.confirm, new LoginDialogClickListener(this));
            AlertDialog dialog2 = dialog.create();
            dialog2.show();

        }
    }

}
