/*
 * Switches to yearly trip statistics. It disables the year button, enables week and month, logs an
 * analytics event, then requests the tendency report with statsType 1 for the user's vehicle data
 * and current date.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class TravelYearClickListener implements View.OnClickListener {

    final TravelTendencyActivity activity;

    TravelYearClickListener(TravelTendencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.weekButton.setEnabled(true);
        activity.monthButton.setEnabled(true);
        activity.yearButton.setEnabled(false);
        //友盟统计
        MobclickAgent.onEvent(activity.context, "ICZ_Trip_Stats_Year");
        activity.requestTendencyReport(activity.userEntity.getVEHICLE_DATA(), activity.currentDate, 1);
    }
}
