/*
 * Click handler that finishes IllegaListActivity on any click, closing that screen.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class IllegaListBackListener implements View.OnClickListener
{
  final IllegaListActivity activity;

  IllegaListBackListener(IllegaListActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.finish();
  }
}
