/*
 * Dialog button handler that only dismisses the dialog; the stored activity reference is not used
 * when clicked.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;

class UserInfoDialogDismissListener implements DialogInterface.OnClickListener {

    final UserInfoActivity activity;

    UserInfoDialogDismissListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
