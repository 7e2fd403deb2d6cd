package com.jalleto.carcare.ui.activitys;

import android.view.View;

/**
 * Back action that finishes the reward activity.
 */
class GetRewardBackListener implements View.OnClickListener
{
  final GetRewardActivity activity;

  GetRewardBackListener(GetRewardActivity paramGetRewardActivity)
  {
    this.activity = paramGetRewardActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
