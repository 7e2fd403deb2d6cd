package com.jalleto.carcare.ui.activitys;

import android.view.View;

/**
 * Back action that finishes the violation info activity.
 */
class IllegaInfoBackListener implements View.OnClickListener
{
  final IllegaInfoActivity activity;

  IllegaInfoBackListener(IllegaInfoActivity paramIllegaInfoActivity)
  {
    this.activity = paramIllegaInfoActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
