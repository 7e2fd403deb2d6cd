/*
 * Click listener tied to a StatusNewFragment; onClick is empty, so clicks it receives do nothing.
 */
package com.jalleto.carcare.ui.fragments;

import android.view.View;

class StatusNoopClickListener implements View.OnClickListener {
  final StatusNewFragment fragment;

  StatusNoopClickListener(StatusNewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
  }
}
