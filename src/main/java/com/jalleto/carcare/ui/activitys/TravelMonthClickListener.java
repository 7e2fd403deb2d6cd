/*
 * Switches to monthly trip statistics. It disables the month button, enables week and year, logs
 * an analytics event, then requests the tendency report with statsType 2 for the user's vehicle
 * data and current date.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class TravelMonthClickListener implements View.OnClickListener {

    final TravelTendencyActivity activity;

    TravelMonthClickListener(TravelTendencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.weekButton.setEnabled(true);
        activity.monthButton.setEnabled(false);
        activity.yearButton.setEnabled(true);
        //友盟统计
        MobclickAgent.onEvent(activity.context, "ICZ_Trip_Stats_Month");
        activity.requestTendencyReport(activity.userEntity.getVEHICLE_DATA(), activity.currentDate, 2);
    }
}
