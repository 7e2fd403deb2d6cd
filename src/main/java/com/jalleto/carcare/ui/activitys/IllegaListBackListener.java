package com.jalleto.carcare.ui.activitys;

import android.view.View;

/**
 * Back action that finishes the violation list activity.
 */
class IllegaListBackListener implements View.OnClickListener
{
  final IllegaListActivity activity;

  IllegaListBackListener(IllegaListActivity paramIllegaListActivity)
  {
    this.activity = paramIllegaListActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
