/*
 * Click listener tied to a FunctionFragment; its onClick is empty, so clicks it receives have no
 * effect.
 */
package com.jalleto.carcare.ui.fragments;

import android.view.View;

class FunctionClickListener implements View.OnClickListener {
  final FunctionFragment fragment;

  FunctionClickListener(FunctionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
  }
}
