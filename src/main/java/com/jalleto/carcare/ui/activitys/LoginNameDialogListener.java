/*
 * Confirm button of the login-name error dialog. It closes the dialog, stops the activity's
 * verification countdown and makes the code button clickable again with its original label.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;

class LoginNameDialogListener implements DialogInterface.OnClickListener {

    final LoginNameUpdateListener loginListener;

    LoginNameDialogListener(LoginNameUpdateListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Reaches the edit activity through the update listener that built this dialog.
        loginListener.activity.codeTimer.cancel();
        loginListener.activity.getCodeButton.setClickable(true);
        loginListener.activity.getCodeButton.setEnabled(true);
        loginListener.activity.getCodeButton.setText("获取验证");
    }
}
