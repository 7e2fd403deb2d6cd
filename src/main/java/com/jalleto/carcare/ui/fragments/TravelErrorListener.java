/*
 * Volley error callback for TravelNewFragment. It toasts the message VolleyErrorHelper derives for
 * the error, using mainActivity as the context, then dismisses the loading indicator.
 */
package com.jalleto.carcare.ui.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class TravelErrorListener implements Response.ErrorListener {
  final TravelNewFragment fragment;

  TravelErrorListener(TravelNewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    ToastUtil.showShort(fragment.mainActivity, VolleyErrorHelper.getErrorMessage(error, fragment.mainActivity));
    fragment.dismissLoading();
  }
}
