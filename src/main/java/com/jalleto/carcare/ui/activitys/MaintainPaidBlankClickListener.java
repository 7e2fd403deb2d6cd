/*
 * Click handler for MaintainPaidAcitity whose onClick body is empty, so clicks routed to it have
 * no effect.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class MaintainPaidBlankClickListener implements View.OnClickListener {
    final MaintainPaidAcitity activity;

    MaintainPaidBlankClickListener(MaintainPaidAcitity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        
    }

}
