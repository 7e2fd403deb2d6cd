/*
 * Dialog button listener that keeps the AddGeoFActivity it was built with; its onClick takes no
 * action at all.
 */
package com.jalleto.carcare.ui.activitys;

class AddGeoFDialogClickListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
    }

    final AddGeoFActivity activity;

    AddGeoFDialogClickListener(AddGeoFActivity outer) {
        this.activity = outer;
    }

}
