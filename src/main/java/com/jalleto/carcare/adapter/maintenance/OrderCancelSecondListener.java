/*
 * Click handler for the second cancel button, which is shown for paid orders; it hands the
 * adapter's listener the same order number and financial status.
 */
package com.jalleto.carcare.adapter.maintenance;

import android.view.View;

import com.jalleto.carcare.entity.bopaiorder.OrderEntity;

class OrderCancelSecondListener  implements View.OnClickListener{
	final OrderListAdapter adapter;
	final OrderEntity order;
	
	OrderCancelSecondListener(OrderListAdapter adapter,OrderEntity order){
		this.adapter = adapter;
		this.order = order;
	}
	
	@Override
	public void onClick(View v) {
		
		adapter.listener.onItemAction(order.getOrderNo(), order.getFinancialStatus());
		
	}
}
