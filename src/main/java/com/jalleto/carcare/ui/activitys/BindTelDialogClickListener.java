/*
 * Confirm-button handler for the error dialog built by UserIdResponseListener. It closes the
 * dialog, cancels the verification-code countdown and makes the get-code button clickable again,
 * with its label reset.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;

class BindTelDialogClickListener implements DialogInterface.OnClickListener {
    final UserIdResponseListener parent;

    BindTelDialogClickListener(UserIdResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.activity.codeTimer.cancel();
        parent.activity.getCodeButton.setClickable(true);
        parent.activity.getCodeButton.setEnabled(true);
        parent.activity.getCodeButton.setText("获取验证");

    }
}
