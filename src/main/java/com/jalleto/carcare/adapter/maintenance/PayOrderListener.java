/*
 * Opens MaintainPaidAcitity from an order row's pay button, passing the order as the maintainOrder
 * extra and starting the activity from the adapter's context.
 */
package com.jalleto.carcare.adapter.maintenance;

import android.content.Intent;
import android.view.View;

import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.entity.bopaiorder.OrderEntity;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.activitys.MaintainPaidAcitity;

class PayOrderListener implements View.OnClickListener{
	final OrderListAdapter adapter;
	final OrderEntity order;
	
	PayOrderListener(OrderListAdapter adapter,OrderEntity order){
		this.adapter = adapter;
		this.order = order;
	}
	
	@Override
	public void onClick(View v) {
		String hasGoLogin = MainApp.getInstance().getCache()
				.getAsString("Analoglogin");
		// When the cached Analoglogin entry holds that same string, the click does nothing. Any
		// other value, or no value, lets payment go ahead.
		if (!StringUtil.isNullOrEmpty(hasGoLogin) && "Analoglogin".equals(hasGoLogin)) {// 属于模拟登陆
			return;// 不支持支付
		}
		Intent intent = new Intent(adapter.context,MaintainPaidAcitity.class);
		intent.putExtra("maintainOrder", order);
		adapter.context.startActivity(intent);
	}
}
