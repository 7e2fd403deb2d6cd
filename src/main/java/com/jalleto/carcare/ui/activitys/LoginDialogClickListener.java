package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;

/**
 * Confirming the login error dialog empties codeEdit so the code is entered again.
 */
class LoginDialogClickListener implements DialogInterface.OnClickListener{
    final LoginUserIdListener listener;

    LoginDialogClickListener(LoginUserIdListener listener) {
        this.listener = listener;
    }



    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.codeEdit.setText("");
    }
}
