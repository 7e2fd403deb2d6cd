/*
 * Item-click handler for the city list: it reads the CityModel at the tapped position and finishes
 * the activity with RESULT_OK and the city's name under the "city_key" extra.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.ui.widgets.sort.CityModel;

class OilCityItemClickListener implements AdapterView.OnItemClickListener {
	final OilCityActivity activity;

	OilCityItemClickListener(OilCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
		// Asking the AdapterView for the item, rather than indexing a list directly, lets the view
		// map the raw position to its item.
		CityModel city = (CityModel) arg0.getItemAtPosition(position);
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("city_key", city.getName()));
		activity.finish();
	}
}
