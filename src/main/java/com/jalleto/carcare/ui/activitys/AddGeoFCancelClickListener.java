/*
 * Dialog click handler for the fence screen's cancel button; onClick is empty, so a press runs no
 * code of its own here.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;

class AddGeoFCancelClickListener implements DialogInterface.OnClickListener {
    final AddGeoFActivity activity;

    AddGeoFCancelClickListener(AddGeoFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
