/*
 * Side-bar letter listener that jumps the city list to the first row of the chosen letter's
 * section with no offset, and leaves the list where it is when the letter has no cities.
 */
package com.jalleto.carcare.ui.activitys;

import android.annotation.SuppressLint;

import com.jalleto.carcare.ui.widgets.sort.SideBar;

class OilCitySideBarListener implements SideBar.OnLetterChangedListener {
	final OilCityActivity activity;

	OilCitySideBarListener(OilCityActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("NewApi")
	@Override
	public void onLetterChanged(String s) {
		// Only the first character of the letter text is used to find the section.
		int position = activity.cityAdapter.getPositionForSection(s.charAt(0));
		if (position != -1) {
			activity.listView.setSelection(position);
		}
	}
}
