/*
 * Retry button for the login-timeout dialog: it dismisses the dialog and calls loadUserInfo again
 * with the account and password kept by the SplashLoginErrorListener.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
  final SplashLoginErrorListener loginErrorListener;
  RetryClickListener(final SplashLoginErrorListener loginListener) {
    loginErrorListener = loginListener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    loginErrorListener.activity.loadUserInfo(loginErrorListener.account, loginErrorListener.password);
  }
}
