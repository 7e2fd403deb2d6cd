/*
 * Handles the reply to a verification-code request. Both branches dismiss loading and toast the
 * server message. Only a non-success flag also cancels the countdown and makes the code button
 * clickable and enabled again, with a retry label.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.TelEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class TelCodeListener implements Response.Listener {

    final UserInfoEditActivity activity;

    TelCodeListener(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object t) {
        handleTelCodeResponse((TelEntity) t);
    }

    public void handleTelCodeResponse(TelEntity telEntity) {
        int errFlag = telEntity.getErrFlag();
        DebugLog.i("telEntity:" + telEntity);
        String errMsg = telEntity.getErrMsg();
        if (AppConstants.flagOn == errFlag) {
            activity.dismissLoading();
            // On success the countdown keeps running and the button stays as the activity left it.
            ToastUtil.showShort(activity.context, errMsg);
        } else {
            activity.dismissLoading();
            activity.codeTimer.cancel();
            activity.getCodeButton.setText("重新验证");
            activity.getCodeButton.setClickable(true);
            activity.getCodeButton.setEnabled(true);
            ToastUtil.showShort(activity.context, errMsg);
        }
    }
}
