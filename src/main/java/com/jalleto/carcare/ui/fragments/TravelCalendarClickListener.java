/*
 * Click handler for the trip calendar button. It logs an analytics event, passes dateDialog to
 * showAtLocation anchored on the ll_travel_root view at bottom centre with zero offsets, and then
 * calls show on it.
 */
package com.jalleto.carcare.ui.fragments;

import android.view.Gravity;
import android.view.View;

import com.jalleto.carcare.R;
import com.umeng.analytics.MobclickAgent;

class TravelCalendarClickListener implements View.OnClickListener {
  final TravelNewFragment fragment;

  TravelCalendarClickListener(TravelNewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    MobclickAgent.onEvent(fragment.mainActivity, "ICZ_Trip_Calendar");
    fragment.dateDialog.showAtLocation((View) fragment.mainActivity.findViewById(R.id.ll_travel_root),
      Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    fragment.dateDialog.show();
  }
}
