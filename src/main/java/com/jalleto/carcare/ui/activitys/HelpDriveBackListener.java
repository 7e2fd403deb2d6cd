/*
 * Click handler that finishes HelpDriveActivity on any click, closing that screen.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class HelpDriveBackListener implements View.OnClickListener
{
  final HelpDriveActivity activity;

  HelpDriveBackListener(HelpDriveActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.finish();
  }
}
