/*
 * Receives SettingStateEntity replies for MainActivity and logs them. When the error flag equals
 * AppConstants.flagOn, the entity is stored as the current setting state in the UserSession
 * singleton. Any other flag leaves the previous state in place.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.SettingStateEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;

/**
 * 获取设置状态
 */
class MainSettingStateListener implements Response.Listener<SettingStateEntity> {

    final MainActivity activity;

    MainSettingStateListener(MainActivity activity) {
        this.activity = activity;
    }

    public void handleSettingState(SettingStateEntity settingStateEntity) {
        DebugLog.i(" settingStateEntity:" + settingStateEntity);
        int errCode = settingStateEntity.getErrCode();
        int errFlag = settingStateEntity.getErrFlag();
        String errMsg = settingStateEntity.getErrMsg();
        if (AppConstants.flagOn == errFlag) {
            UserSession userSession = UserSession.getInstance();
            // Because the state is stored in the process-wide session, the last successful reply
            // wins if several arrive.
            userSession.setSettingState(settingStateEntity);

        }
    }

    @Override
    public void onResponse(SettingStateEntity settingStateEntity) {
        handleSettingState(settingStateEntity);
    }


}
