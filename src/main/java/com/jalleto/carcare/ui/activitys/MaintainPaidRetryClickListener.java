/*
 * Click handler that calls cancelOrder on MaintainPaidAcitity with the text fixed at construction,
 * so each click cancels using that same value.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class MaintainPaidRetryClickListener implements View.OnClickListener {
    final MaintainPaidAcitity activity;
    final String text;

    MaintainPaidRetryClickListener(MaintainPaidAcitity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        activity.cancelOrder(text);
    }

}
