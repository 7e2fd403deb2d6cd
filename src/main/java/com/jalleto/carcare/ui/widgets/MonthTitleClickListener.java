/*
 * Records an analytics event against the popup's activity when the month title is tapped; the
 * calendar itself is left unchanged.
 */
package com.jalleto.carcare.ui.widgets;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class MonthTitleClickListener implements View.OnClickListener {

	final CalendarPopupWindow popup;

	MonthTitleClickListener(CalendarPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(popup.activity, "ICZ_Trip_Calendar_CurrentMonth");
	}
}
