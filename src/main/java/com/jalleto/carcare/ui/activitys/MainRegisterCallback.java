/*
 * Receives the device token once the Umeng push service finishes registering; the token is not
 * stored or forwarded here.
 */
package com.jalleto.carcare.ui.activitys;

import com.umeng.message.IUmengRegisterCallback;

/**
 * 注册推送
 */
class MainRegisterCallback implements IUmengRegisterCallback {

    final MainActivity activity;

    MainRegisterCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegistered(String deviceToken) {

    }
}
