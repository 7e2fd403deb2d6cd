/*
 * Finishes the order-confirm activity when the view it is attached to is clicked.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class OrderConfirmBackListener implements View.OnClickListener {
    final OrderConfirmActivity2 activity;

    OrderConfirmBackListener(OrderConfirmActivity2 activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
