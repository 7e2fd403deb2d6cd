/*
 * Click handler that finishes IllegaInfoActivity on any click, closing that screen.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class IllegaInfoBackListener implements View.OnClickListener
{
  final IllegaInfoActivity activity;

  IllegaInfoBackListener(IllegaInfoActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.finish();
  }
}
