/*
 * Click handler for SettingActivity whose onClick takes no action; it only keeps a reference to
 * the activity.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class SettingNoopClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }

    final SettingActivity activity;
    SettingNoopClickListener(SettingActivity outer) {
        this.activity = outer;
    }
}
