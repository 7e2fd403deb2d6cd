/*
 * Side-bar letter listener that scrolls the city list to the chosen letter's section, or to the
 * top when no city starts with that letter.
 */
package com.jalleto.carcare.ui.activitys;

import com.jalleto.carcare.ui.widgets.sort.SideBar;

class OilCitySectionSelectListener implements SideBar.OnLetterChangedListener {
	final OilCityActivity activity;

	OilCitySectionSelectListener(OilCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLetterChanged(String text) {
		int position = activity.cityAdapter.getPositionForSection(text.charAt(0));
		if (position != -1) {
			// The section position is shifted by two rows, so a section at 5 selects row 7.
			activity.listView.setSelection(position + 2);
		}
		if (position == -1) {
			activity.listView.setSelection(0);
		}
	}
}
