/*
 * Click listener that holds a TravelDetailActivity but ignores every click, since onClick has no
 * effect.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class TravelDetailNoopClickListener implements View.OnClickListener {
  final TravelDetailActivity activity;

  TravelDetailNoopClickListener(TravelDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Intentionally does nothing.
  }
}
