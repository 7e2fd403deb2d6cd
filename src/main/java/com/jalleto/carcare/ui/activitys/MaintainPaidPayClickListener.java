/*
 * Click handler that calls deleteOrder on MaintainPaidAcitity with the string captured at
 * construction.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class MaintainPaidPayClickListener implements View.OnClickListener {
    final MaintainPaidAcitity activity;
    /**
     * Fixed when the listener is built, so every click passes this same value.
     */
    final String data;

    MaintainPaidPayClickListener(MaintainPaidAcitity activity, String data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        activity.deleteOrder(data);
    }

}
