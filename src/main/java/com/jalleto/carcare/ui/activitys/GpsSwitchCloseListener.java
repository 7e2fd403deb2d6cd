/*
 * Click handler that ends the TrackGPSSwithActivity passed to its constructor by calling finish on
 * it, whatever view was clicked.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class GpsSwitchCloseListener implements View.OnClickListener {
  final TrackGPSSwithActivity activity;

  GpsSwitchCloseListener(TrackGPSSwithActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
