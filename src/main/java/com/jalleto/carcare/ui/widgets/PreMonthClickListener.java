/*
 * Pages the popup's calendar back one month, then logs the previous-month analytics event.
 */
package com.jalleto.carcare.ui.widgets;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class PreMonthClickListener implements View.OnClickListener {

	final CalendarPopupWindow popup;

	PreMonthClickListener(CalendarPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.calendarView.lastMonth();
		MobclickAgent.onEvent(popup.activity, "ICZ_Trip_Calendar_PreMonth");
	}
}
