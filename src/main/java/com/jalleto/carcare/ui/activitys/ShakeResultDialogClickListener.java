/*
 * Button handler for the result dialog shown when the first wheel stops. It dismisses the dialog,
 * then finishes ShakeActivity through the parent scroll listener.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;

class ShakeResultDialogClickListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parentListener.activity.finish();
    }

    final ShakeWheelScrollListener parentListener;

    ShakeResultDialogClickListener(ShakeWheelScrollListener parentListener) {
        this.parentListener = parentListener;
    }

}
