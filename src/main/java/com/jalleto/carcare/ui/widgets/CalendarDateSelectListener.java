/*
 * Handles taps on calendar cells. A tap on a day from a neighbouring month pages the calendar
 * instead of selecting it. A tap inside the shown month highlights that day. If the day is marked
 * or equals DateTool.getDate(), it is reported to the popup's callback and the popup closes;
 * otherwise a toast is shown.
 */
package com.jalleto.carcare.ui.widgets;

import com.jalleto.carcare.R;
import com.jalleto.carcare.tools.DateTool;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * 日历控件点击单元格事件监听器
 */
class CalendarDateSelectListener implements KCalendar.OnCalendarClickListener {

	final CalendarPopupWindow popup;

	CalendarDateSelectListener(CalendarPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onCalendarClick(int row, int col, String dateFormat) {
		// Takes the month from between the first and last dash of the cell's date string.
		int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
		// A difference of 1 or -11 means the tapped day lies in the previous month, including
		// across a year: shown month 1 with tapped month 12 gives 1 - 12 = -11.
		if (popup.calendarView.getCalendarMonth() - month == 1//跨年切换
				|| popup.calendarView.getCalendarMonth() - month == -11) {
			popup.calendarView.lastMonth();
		} else if (month - popup.calendarView.getCalendarMonth() == 1 //跨年切换
				|| month - popup.calendarView.getCalendarMonth() == -11) {
			popup.calendarView.nextMonth();
		} else {
			// Clears any earlier highlight so only one day appears selected.
			popup.calendarView.removeAllBgColor();
			popup.calendarView.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
			popup.selectedDate = dateFormat;
			DebugLog.i("select date：" + popup.selectedDate);

			if (popup.calendarView.hasMark(row, col)) {
				popup.callback.onDateSelected(popup.selectedDate);
				popup.dismiss();
			} else {
				// 如果是今天，则进入
				if(DateTool.getDate().equals(popup.selectedDate)) {
					popup.callback.onDateSelected(popup.selectedDate);
					popup.dismiss();
				} else {
					ToastUtil.showShort(popup.activity, "该日期无行程！");
				}
			}
		}
	}
}
