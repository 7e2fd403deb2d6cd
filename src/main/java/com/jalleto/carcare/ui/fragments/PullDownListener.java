/*
 * Callback for the sliding drawer's pull-down event: it logs an analytics event and sets
 * btnOpenView to the status_pull drawable, the opposite of PullUpListener's status_down icon.
 */
package com.jalleto.carcare.ui.fragments;

import com.jalleto.carcare.R;
import com.jalleto.carcare.ui.widgets.MultiDirectionSlidingDrawer;
import com.umeng.analytics.MobclickAgent;

class PullDownListener implements MultiDirectionSlidingDrawer.OnPullDownListener {
  final StatusNewFragment fragment;

  PullDownListener(StatusNewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPullDown() {
    MobclickAgent.onEvent(fragment.mainActivity, "ICZ_Function_Pull_Down");
    fragment.btnOpenView.setImageResource(R.drawable.status_pull);
  }
}
