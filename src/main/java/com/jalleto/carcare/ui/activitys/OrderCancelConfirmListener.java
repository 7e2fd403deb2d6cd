/*
 * Click handler for the cancel-confirmation button; it forwards the order id and list position,
 * both fixed when the listener is created, to MyOrderActivity.cancelOrder.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class OrderCancelConfirmListener implements View.OnClickListener {
	final MyOrderActivity activity;
	final String orderId;
	final int position;

	OrderCancelConfirmListener(MyOrderActivity activity, String orderId, int position) {
		this.activity = activity;
		this.orderId = orderId;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		activity.cancelOrder(orderId, position);
	}
}
