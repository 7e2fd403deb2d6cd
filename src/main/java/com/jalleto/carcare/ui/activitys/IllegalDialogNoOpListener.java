/*
 * Dialog button handler for the violation screen that keeps a reference to its activity and takes
 * no action on click.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;

class IllegalDialogNoOpListener implements DialogInterface.OnClickListener {
    final IllegalActivity activity;

    IllegalDialogNoOpListener(IllegalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
