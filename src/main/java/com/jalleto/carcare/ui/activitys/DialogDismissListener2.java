package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog; the activity field is not touched.
 */
class DialogDismissListener2 implements DialogInterface.OnClickListener {

    final UserInfoActivity activity;

    DialogDismissListener2(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
