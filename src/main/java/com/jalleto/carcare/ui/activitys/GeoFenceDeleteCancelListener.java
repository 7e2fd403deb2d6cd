/*
 * Negative-button handler for the fence delete prompt. Its click body is empty, so choosing cancel
 * sends no delete.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class GeoFenceDeleteCancelListener implements View.OnClickListener {
    final GeoFenceItemLongClickListener owner;

    GeoFenceDeleteCancelListener(GeoFenceItemLongClickListener owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
    }
}
