/*
 * Callback for the sliding drawer's pull-up event: it logs an analytics event and sets btnOpenView
 * to the status_down drawable, mirroring PullDownListener, which sets status_pull.
 */
package com.jalleto.carcare.ui.fragments;

import com.jalleto.carcare.R;
import com.jalleto.carcare.ui.widgets.MultiDirectionSlidingDrawer;
import com.umeng.analytics.MobclickAgent;

class PullUpListener implements MultiDirectionSlidingDrawer.OnPullUpListener {
  final StatusNewFragment fragment;

  PullUpListener(StatusNewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPullUp() {
    MobclickAgent.onEvent(fragment.mainActivity, "ICZ_Function_Pull_Up");
    fragment.btnOpenView.setImageResource(R.drawable.status_down);
  }
}
