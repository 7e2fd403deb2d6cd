/*
 * Volley error callback for StatusNewFragment whose onErrorResponse is empty, so failures it
 * receives are dropped with no toast or log.
 */
package com.jalleto.carcare.ui.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StatusNoopErrorListener implements Response.ErrorListener {
  final StatusNewFragment fragment;

  StatusNoopErrorListener(StatusNewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {

  }
}
