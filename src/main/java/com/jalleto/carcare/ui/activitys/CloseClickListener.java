/*
 * Button click handler that closes the switch screen by calling finish on the SwitchActivity given
 * to its constructor.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
  final SwitchActivity activity;
  
  CloseClickListener(SwitchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
