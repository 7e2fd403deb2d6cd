package com.jalleto.carcare.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.jalleto.carcare.ui.activitys.TravelTendencyActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Logs the trip-stats analytics event, then opens TravelTendencyActivity with no extras.
 */
class TravelTrendClickListener implements View.OnClickListener {
  final TravelNewFragment fragment;

  TravelTrendClickListener(TravelNewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    MobclickAgent.onEvent(fragment.mainActivity, "ICZ_Trip_Stats");
    Intent intent = new Intent(fragment.mainActivity, TravelTendencyActivity.class);
    fragment.startActivity(intent);
  }
}
