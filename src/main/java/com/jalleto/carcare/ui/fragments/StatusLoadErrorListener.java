/*
 * Volley error callback for StatusNewFragment that toasts the message VolleyErrorHelper builds for
 * the error. It then dismisses the loading indicator so a failed request does not leave it
 * showing.
 */
package com.jalleto.carcare.ui.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class StatusLoadErrorListener implements Response.ErrorListener {
  final StatusNewFragment fragment;

  StatusLoadErrorListener(StatusNewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    ToastUtil.showShort(fragment.context, VolleyErrorHelper.getErrorMessage(error, fragment.context));
    fragment.dismissLoading();
  }
}
