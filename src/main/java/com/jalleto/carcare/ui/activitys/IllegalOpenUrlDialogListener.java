/*
 * Dialog button handler that opens the activity's registerUrl using an ACTION_VIEW intent.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class IllegalOpenUrlDialogListener implements DialogInterface.OnClickListener {
    final IllegalActivity activity;

    IllegalOpenUrlDialogListener(IllegalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // registerUrl must be set on the activity before the dialog is shown.
        Uri uri = Uri.parse(activity.registerUrl);
        Intent in = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(in);
    }
}
