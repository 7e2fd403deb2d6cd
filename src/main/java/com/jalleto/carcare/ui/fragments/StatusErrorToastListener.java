/*
 * Volley error callback for StatusNewFragment that turns the error into a message via
 * VolleyErrorHelper and shows it as a short toast. Unlike StatusLoadErrorListener, it leaves the
 * loading indicator alone.
 */
package com.jalleto.carcare.ui.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class StatusErrorToastListener implements Response.ErrorListener {
  final StatusNewFragment fragment;

  StatusErrorToastListener(StatusNewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    ToastUtil.showShort(fragment.context, VolleyErrorHelper.getErrorMessage(error, fragment.context));
  }
}
