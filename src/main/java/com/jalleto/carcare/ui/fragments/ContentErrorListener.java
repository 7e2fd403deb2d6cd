/*
 * Volley error callback for ContentFragment requests; onErrorResponse ignores the error, so
 * failures cause no toast, log or UI change.
 */
package com.jalleto.carcare.ui.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ContentErrorListener implements Response.ErrorListener {
  final ContentFragment fragment;

  ContentErrorListener(ContentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {

  }
}
