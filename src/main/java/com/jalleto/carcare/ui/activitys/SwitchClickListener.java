/*
 * Click handler for the switch button. When ClickGuard does not report a fast double click, it
 * shows a "正在处理..." loading dialog and calls setCarStatus with the activity's vehicleData.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

import com.jalleto.carcare.ui.widgets.click.ClickGuard;

class SwitchClickListener implements View.OnClickListener {
  final SwitchActivity activity;

  SwitchClickListener(SwitchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    boolean fastDoubleClick = ClickGuard.isFastDoubleClick();
    if (!fastDoubleClick) {
      activity.showLoading("正在处理...");
      activity.setCarStatus(activity.vehicleData);
    }
  }
}
