/*
 * Click handler that finishes GetRewardActivity on any click, closing that screen.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class GetRewardBackListener implements View.OnClickListener
{
  final GetRewardActivity activity;

  GetRewardBackListener(GetRewardActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.finish();
  }
}
