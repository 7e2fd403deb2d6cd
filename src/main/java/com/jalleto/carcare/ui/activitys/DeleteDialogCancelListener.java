/*
 * Cancel button handler for the delete confirmation dialog; it keeps the long-click listener that
 * built it and does nothing.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class DeleteDialogCancelListener implements View.OnClickListener {
    final IllegalListItemLongClickListener parent;

    DeleteDialogCancelListener(IllegalListItemLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
    }
}
