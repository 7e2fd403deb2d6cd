/*
 * Handles the server reply to a login-name change. A success flag stores the requested name on the
 * session user, closes the edit screen and shows a toast. Any other flag shows the server message
 * in a dialog whose confirm button, LoginNameDialogListener, resets the code-request controls.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.jalleto.carcare.R;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.CommonResponseEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class LoginNameUpdateListener implements Response.Listener {

    final UserInfoEditActivity activity;
    /**
     * The name that was sent to the server; it is written to the session only after the server
     * confirms the change.
     */
    final String loginName;

    LoginNameUpdateListener(UserInfoEditActivity activity, String loginName) {
        this.activity = activity;
        this.loginName = loginName;
    }

    @Override
    public void onResponse(Object t) {
        handleLoginNameResponse((CommonResponseEntity) t);
    }

    public void handleLoginNameResponse(CommonResponseEntity commonResponseEntity) {
        DebugLog.i(" commonResponseEntity:" + commonResponseEntity);
        int flag = commonResponseEntity.getErrFlag();
        String errMsg = commonResponseEntity.getErrMsg();
        if (AppConstants.flagOn == flag) {
            // Both branches dismiss the loading indicator first, so it is gone before the toast or
            // dialog appears.
            activity.dismissLoading();
            UserSession.getInstance().getUser().setLOGINNAME(loginName);
            activity.finish();
            ToastUtil.showShort(activity.context, "更改成功！");
        } else {
            activity.dismissLoading();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            builder.setTitle(R.string.prompt);
            builder.setMessage(errMsg);
            builder.setPositiveButton(R.string.confirm, new LoginNameDialogListener(this));
            builder.create().show();
        }
    }
}
