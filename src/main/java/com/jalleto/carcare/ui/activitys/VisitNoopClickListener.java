/*
 * Click handler with an empty body, so a click on its view does nothing.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class VisitNoopClickListener implements View.OnClickListener {

    final VisitMaintainActivity activity;

    VisitNoopClickListener(VisitMaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
