/*
 * Dialog button handler for the geofence screen that holds its activity and takes no action when
 * the button is pressed.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;

class AddGeoFDialogListener implements DialogInterface.OnClickListener {
    final AddGeoFActivity activity;

    AddGeoFDialogListener(AddGeoFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
