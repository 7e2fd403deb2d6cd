package com.jalleto.carcare.ui.activitys;

import android.view.View;
import android.widget.AdapterView;

class OilCityItemClickListener implements AdapterView.OnItemClickListener {
	final OilCityActivity activity;

	OilCityItemClickListener(OilCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
	}
}
