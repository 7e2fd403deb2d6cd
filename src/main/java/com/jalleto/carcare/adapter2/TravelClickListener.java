/*
 * Click handler for a travel row. When tapped, it reads the current travel record of its
 * TravelItem and opens TravelDetailActivity, passing data_type 1 and the record id as a string in
 * data_id.
 */
package com.jalleto.carcare.adapter2;

import android.content.Intent;
import android.view.View;

import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.ui.activitys.TravelDetailActivity;

/**
 * 点击监听
 */
class TravelClickListener implements View.OnClickListener {

	final TravelItem adapter;
	TravelClickListener(TravelItem adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		
		DebugLog.i("travelDate--->"+ adapter.travel);
		
		String id = String.valueOf(adapter.travel.getId());
		
		Intent intent = new Intent(adapter.context, TravelDetailActivity.class);
		intent.putExtra("data_type", 1);
		intent.putExtra("data_id", id);
		adapter.context.startActivity(intent);
	}

}
