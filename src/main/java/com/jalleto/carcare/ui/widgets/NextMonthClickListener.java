/*
 * Pages the popup's calendar forward one month, then logs the next-month analytics event.
 */
package com.jalleto.carcare.ui.widgets;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class NextMonthClickListener implements View.OnClickListener {

	final CalendarPopupWindow popup;

	NextMonthClickListener(CalendarPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.calendarView.nextMonth();
		MobclickAgent.onEvent(popup.activity, "ICZ_Trip_Calendar_NextMonth");
	}
}
