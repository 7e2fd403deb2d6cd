/*
 * Stores a settings-state reply and rebuilds the function menu from it. On success the entity is
 * saved in the UserSession singleton, read back into fragment.settingState, and
 * fragment.refreshMenuItems() is called. Otherwise the error message is shown in a toast.
 */
package com.jalleto.carcare.ui.fragments;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.SettingStateEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * 设置状态响应监听
 * 
 */
class SettingStateListener implements Response.Listener<SettingStateEntity> {

    final FunctionFragment fragment;

    SettingStateListener(FunctionFragment functionFragment) {
        this.fragment = functionFragment;
    }

    @Override
    public void onResponse(SettingStateEntity ss) {
        handleSettingState(ss);

    }

    public void handleSettingState(SettingStateEntity ss) {
        DebugLog.i(" mSettingStateEntity:" + ss);
        int code = ss.getErrCode();
        int flag = ss.getErrFlag();
        String desc = ss.getErrMsg();
        if (AppConstants.flagOn == flag) {
            UserSession.getInstance().setSettingState(ss);
            // This read must follow setSettingState and come before refreshMenuItems, so the menu
            // is rebuilt from the new state.
            fragment.settingState = UserSession.getInstance().getSettingState();

            fragment.refreshMenuItems();
        } else {
            ToastUtil.showShort(fragment.mainActivity, "" + desc);
        }

    }

}
