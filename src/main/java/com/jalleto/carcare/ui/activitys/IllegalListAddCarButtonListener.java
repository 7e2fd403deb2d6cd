/*
 * Click handler that logs an analytics event and then opens the screen for adding a car to the
 * violation query list, using the list activity's context.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class IllegalListAddCarButtonListener implements View.OnClickListener {
    final IllegaListActivity activity;

    IllegalListAddCarButtonListener(IllegaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity.context, "ICZ_CheckCarTraffic_AddCar");
        Intent intent = new Intent();
        intent.setClass(activity.context, IllegalActivity.class);
        activity.startActivity(intent);
    }
}
