/*
 * Click handler on the settings screen; it calls SettingActivity.logout with the string fixed when
 * the listener was built.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class SettingItemClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        activity.logout(value);
    }

    final SettingActivity activity;
    final String value;

    SettingItemClickListener(SettingActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }
}
