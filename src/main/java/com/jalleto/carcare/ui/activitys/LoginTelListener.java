package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.TelEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * Handles the phone-number request reply.
 */
class LoginTelListener implements Response.Listener<TelEntity> {
    final LoginActivity activity;

    LoginTelListener(LoginActivity activity) {
        this.activity = activity;
    }


    /**
     * telEntity is dereferenced without a null check. Both outcomes toast the server message; only
     * the success case is also logged through DebugLog.
     */
    public void handleTelEntity(TelEntity telEntity) {
        int errFlag = telEntity.getErrFlag();
        DebugLog.i("telEntity:" + telEntity);
        String errMsg = telEntity.getErrMsg();
        if (AppConstants.flagOn == errFlag) {
            ToastUtil.showShort(activity.context, errMsg);
            DebugLog.i("telEntity:" + telEntity.toString());
        } else {
            ToastUtil.showShort(activity.context, errMsg);

        }
    }

    @Override
    public void onResponse(TelEntity telEntity) {
        handleTelEntity(telEntity);
    }
}
