/*
 * Finishes the maintenance visit activity when the bound view is clicked.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class VisitCloseListener implements View.OnClickListener {

    final VisitMaintainActivity activity;

    VisitCloseListener(VisitMaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
