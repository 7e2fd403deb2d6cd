/*
 * Closes the given dialog when the view it is attached to is clicked. The click does nothing with
 * the stored activity.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final OrderConfirmActivity2 activity;
    final Dialog dialog;

    DialogDismissListener(OrderConfirmActivity2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
