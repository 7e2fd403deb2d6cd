/*
 * Volley success handler for one month's calendar request. It parses the JSON body into a
 * CalendarEntity. When the error flag equals AppConstants.flagOn, it builds beans for the
 * requested month, stores them in CalendarManager only if that month is not cached yet, and marks
 * them on the popup. Every path ends by hiding the loading overlay.
 */
package com.jalleto.carcare.ui.widgets;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.db.CalendarManager;
import com.jalleto.carcare.entity.CalendarEntity;
import com.jalleto.carcare.entity.CountDateType;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.travel.TravelSummary;

import java.util.ArrayList;
import java.util.TreeMap;

class CalendarResponseListener implements Response.Listener {

	final CalendarPopupWindow calendarPopup;
	/**
	 * The month key the request was made for; beans and cache rows are filed under it, not under
	 * whatever month is on screen when the reply arrives.
	 */
	final String requestDate;

	CalendarResponseListener(CalendarPopupWindow popup, String requestDate) {
		this.calendarPopup = popup;
		this.requestDate = requestDate;
	}

	public void parseCalendarResponse(String json) {
		CalendarEntity countDateType = JSON.parseObject(json,
				CalendarEntity.class);
		if (null != countDateType) {
			DebugLog.i(" countDateType:" + countDateType);
			int errFlag = countDateType.getErrFlag();
			String errMsg = countDateType.getErrMsg();
			if (AppConstants.flagOn == errFlag) {
				TreeMap<String, CountDateType> result = countDateType.getInfo();
				ArrayList<TravelSummary> calendarBeans = calendarPopup.buildCalendarBeans(result, requestDate);

				int size = calendarBeans.size();
				if (size > 0) {
					// The cache check stops a repeated load of the same month from inserting its
					// rows twice.
					boolean isHeas = CalendarManager.getInstance().hasCalendar(requestDate);
					DebugLog.i("isHeas : calendar: " + isHeas);
					if(!isHeas) {
						CalendarManager.getInstance().insertCalendars(calendarBeans);
					}

					calendarPopup.markCalendarDates(calendarBeans);
				}
				calendarPopup.hideLoading();
			} else {
				calendarPopup.hideLoading();
			}
		} else {
			calendarPopup.hideLoading();
		}
	}

	@Override
	public void onResponse(Object s) {
		// The body is expected as a String; any other type would throw ClassCastException here.
		parseCalendarResponse((String)s);
	}
}
