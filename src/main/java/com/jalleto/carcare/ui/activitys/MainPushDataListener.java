/*
 * Receives the PushDataEntity reply to a push token upload for MainActivity, logs it, and reads
 * its flag and message. No outcome, success or not, updates state or the screen.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.PushDataEntity;
import com.jalleto.carcare.tools.DebugLog;

/**
 *
 * 上传推送Token
 *
 */
class MainPushDataListener implements Response.Listener<PushDataEntity> {
    final MainActivity activity;

    MainPushDataListener(MainActivity activity) {
        this.activity = activity;
    }


    public void handlePushData(PushDataEntity pushDataEntity) {
        DebugLog.i("upLoad pushDataEntity:" + pushDataEntity);
        int errFlag = pushDataEntity.getErrFlag();
        String errMsg = pushDataEntity.getErrMsg();
        if (AppConstants.flagOn == errFlag) {

        }
    }

    @Override
    public void onResponse(PushDataEntity pushDataEntity) {
        handlePushData(pushDataEntity);
    }
}
