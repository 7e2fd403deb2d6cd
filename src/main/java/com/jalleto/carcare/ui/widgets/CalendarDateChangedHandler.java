/*
 * Refreshes the popup when its calendar switches month. It retitles the header and builds a month
 * key of the year followed by a two-digit month. If the local CalendarManager cache has rows for
 * that key, it marks them; otherwise it falls back to a network load.
 */
package com.jalleto.carcare.ui.widgets;

import com.jalleto.carcare.db.CalendarManager;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.travel.TravelSummary;

import java.util.ArrayList;

/**
 * 日历日期切换监听
 */
class CalendarDateChangedHandler implements KCalendar.OnCalendarDateChangedListener {

	final CalendarPopupWindow calendarPopup;

	CalendarDateChangedHandler(CalendarPopupWindow popup) {
		calendarPopup = popup;
	}

	@Override
	public void onCalendarDateChanged(int year, int month) {
		calendarPopup.monthTitle.setText(year + "年" + month + "月");
		// "%02d" pads the month so the key has a fixed width: month 3 becomes "03" after the year.
		// This matches the keys the response listener caches under.
		String date = String.valueOf(year) + String.format("%02d", month);
		DebugLog.i("Calendar--->date:" + date);

		ArrayList<TravelSummary> calendarBeans = (ArrayList)CalendarManager.getInstance().queryCalendars(date);
		if(calendarBeans != null && calendarBeans.size() > 0) {
			calendarPopup.markCalendarDates(calendarBeans);
			DebugLog.i("calendarBeans--->:" + calendarBeans.get(0).getDate());
		} else {
			// The overlay is hidden again by CalendarResponseListener or CalendarErrorListener
			// once the request ends.
			calendarPopup.showLoading("加载中...");
			calendarPopup.loadCalendarData(calendarPopup.userEntity.getVEHICLE_DATA(), date);
		}
	}
}
