package com.jalleto.carcare.ui.activitys;

import android.view.View;

/**
 * Back action that finishes the help-drive activity.
 */
class HelpDriveBackListener implements View.OnClickListener
{
  final HelpDriveActivity activity;

  HelpDriveBackListener(HelpDriveActivity paramHelpDriveActivity)
  {
    this.activity = paramHelpDriveActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
