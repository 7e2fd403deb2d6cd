/*
 * Cancel button listener for the delete-confirmation dialog built by
 * ServiceAddressLongClickListener; its onClick takes no action itself.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class DeleteCancelListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }

    final ServiceAddressLongClickListener parentListener;

    DeleteCancelListener(ServiceAddressLongClickListener parentListener) {
        this.parentListener = parentListener;
    }

}
