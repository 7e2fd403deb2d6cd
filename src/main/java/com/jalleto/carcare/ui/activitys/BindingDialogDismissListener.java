/*
 * Confirm-button handler for the binding failure dialog; a tap only closes the dialog and leaves
 * the binding screen as it is.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;

class BindingDialogDismissListener implements DialogInterface.OnClickListener {
    final BindingDeviceResponseListener parentListener;
    BindingDialogDismissListener(BindingDeviceResponseListener listener){
        this.parentListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
