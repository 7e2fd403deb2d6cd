/*
 * Click handler for the first cancel button of an order row that forwards the order's number and
 * financial status to the adapter's OrderActionListener.
 */
package com.jalleto.carcare.adapter.maintenance;

import android.view.View;

import com.jalleto.carcare.entity.bopaiorder.OrderEntity;

class OrderCancelListener implements View.OnClickListener{

	final OrderListAdapter adapter;
	final OrderEntity order;
	
	OrderCancelListener(OrderListAdapter adapter,OrderEntity order){
		this.adapter = adapter;
		this.order = order;
	}
	
	@Override
	public void onClick(View v) {
		
		adapter.listener.onItemAction(order.getOrderNo(), order.getFinancialStatus());
		
	}

}
