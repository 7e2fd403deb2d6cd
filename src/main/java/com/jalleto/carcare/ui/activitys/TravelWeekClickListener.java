/*
 * Week button handler on a TravelTendencyActivity. It disables the week button and re-enables the
 * month and year buttons, logs a Umeng event, and then requests the tendency report for the user's
 * VEHICLE_DATA and currentDate with the argument 3.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class TravelWeekClickListener implements View.OnClickListener {
  final TravelTendencyActivity activity;

  TravelWeekClickListener(TravelTendencyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.weekButton.setEnabled(false);
    activity.monthButton.setEnabled(true);
    activity.yearButton.setEnabled(true);

    MobclickAgent.onEvent(activity.context, "ICZ_Trip_Stats_Week");
    activity.requestTendencyReport(activity.userEntity.getVEHICLE_DATA(), activity.currentDate, 3);
  }
}
