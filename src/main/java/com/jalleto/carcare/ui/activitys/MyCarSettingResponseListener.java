/*
 * Receives an already parsed SettingStateEntity. On success it stores the entity in the
 * UserSession singleton and has MyCarActivity show the oil price from it.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.SettingStateEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;

class MyCarSettingResponseListener implements Response.Listener<SettingStateEntity> {
    final MyCarActivity activity;

    MyCarSettingResponseListener(MyCarActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(SettingStateEntity settingStateEntity) {
        DebugLog.i(" settingStateEntity:" + settingStateEntity);
        // 错误信息代码
        int code = settingStateEntity.getErrCode();
        // 请求成功与否标识
        int errorFlag = settingStateEntity.getErrFlag();
        // 提示信息
        String message = settingStateEntity.getErrMsg();
        // errFlag equal to AppConstants.flagOn marks success, and only then is the session state
        // replaced.
        if (AppConstants.flagOn == errorFlag) {
            // 记录
            UserSession.getInstance().setSettingState(settingStateEntity);
            activity.showOilPrice(settingStateEntity);
        }
        // Runs on every path, so loading ends whether or not the flag marks success.
        activity.dismissLoading();

    }

}
