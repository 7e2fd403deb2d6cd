/*
 * Volley error callback for the splash login. It ignores the error details and shows a dialog
 * asking the user to check the network. The dialog's re_login button retries through
 * RetryClickListener, which reuses the account and password stored here.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.R;

class SplashLoginErrorListener implements Response.ErrorListener {
  final SplashActivity activity;
  final String account;
  final String password;
  
  SplashLoginErrorListener(SplashActivity activity, String account, String password) {
    this.activity = activity;
    this.account = account;
    this.password = password;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity.context);
    alertBuilder.setTitle(R.string.prompt);
    alertBuilder.setMessage("登陆超时，请检查网络是否正常！");
    alertBuilder.setPositiveButton(R.string.re_login, new RetryClickListener(this));
    // If the activity is already finishing, no dialog appears, so no retry is offered.
    if (!activity.isFinishing()) {
      AlertDialog alertDialog = alertBuilder.create();
      alertDialog.show();
    }
  }
}
