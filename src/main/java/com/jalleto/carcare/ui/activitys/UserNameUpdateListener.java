/*
 * Handles the reply to a user-name change. On a success flag it copies the name field into the
 * session user, finishes the edit screen and shows a toast. Otherwise it dismisses loading and
 * toasts the server message.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.PushDataEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class UserNameUpdateListener implements Response.Listener {

    final UserInfoEditActivity activity;

    UserNameUpdateListener(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object t) {
        handleUserNameResponse((PushDataEntity) t);
    }

    public void handleUserNameResponse(PushDataEntity pushDataEntity) {
        DebugLog.i(" pushDataEntity:" + pushDataEntity);
        int errFlag = pushDataEntity.getErrFlag();
        String errMsg = pushDataEntity.getErrMsg();
        if (AppConstants.flagOn == errFlag) {
            activity.dismissLoading();
            // The name is read from the field when the reply arrives. If the user edited the field
            // while the request was pending, the edited text is what gets stored.
            UserSession.getInstance().getUser().setUSER_NAME(activity.nameEdit.getText().toString());
            activity.finish();
            ToastUtil.showShort(activity.context, "更改成功！");
        } else {
            activity.dismissLoading();
            ToastUtil.showShort(activity.context, errMsg);
        }
    }
}
