/*
 * Volley error callback for StatusNewFragment that ignores every error: no toast, log or loading
 * change follows a failure.
 */
package com.jalleto.carcare.ui.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StatusSilentErrorListener implements Response.ErrorListener {
  final StatusNewFragment fragment;

  StatusSilentErrorListener(StatusNewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
  }
}
