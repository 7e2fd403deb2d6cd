/*
 * Positive-button handler for the re-login dialog built by LoginResponseListener. It dismisses the
 * dialog, blanks the saved user id and session in SPUtils, opens LoginActivity and then finishes
 * the splash activity, which it reaches through the listener.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalleto.carcare.tools.SPUtils;

class ReLoginClickListener implements DialogInterface.OnClickListener {
  final LoginResponseListener loginResponseListener;
  
  ReLoginClickListener(LoginResponseListener loginResponseListener) {
    this.loginResponseListener = loginResponseListener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
        // Both stored values are overwritten with empty strings rather than removed.
        SPUtils.put(loginResponseListener.activity.context, "uer_id", "");
        SPUtils.put(loginResponseListener.activity.context, "session", "");
    Intent intent = new Intent(loginResponseListener.activity.context, LoginActivity.class);
    loginResponseListener.activity.startActivity(intent);
    loginResponseListener.activity.finish();
  }
}
