/*
 * Umeng unregister callback held for SettingActivity; its onUnregistered ignores the string it
 * receives and takes no action.
 */
package com.jalleto.carcare.ui.activitys;

import com.umeng.message.IUmengUnregisterCallback;

class UmengUnregisterCallback implements IUmengUnregisterCallback {
    @Override
    public void onUnregistered(String s) {

    }

    final SettingActivity activity;

    UmengUnregisterCallback(SettingActivity outer) {
        this.activity = outer;
    }
}
