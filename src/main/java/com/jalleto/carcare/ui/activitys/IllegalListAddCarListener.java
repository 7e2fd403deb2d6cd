/*
 * Click handler for the car list that records the add-car analytics event and then starts the
 * car-adding activity from the list activity.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class IllegalListAddCarListener implements View.OnClickListener {
    final IllegaListActivity activity;

    IllegalListAddCarListener(IllegaListActivity activity) {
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
