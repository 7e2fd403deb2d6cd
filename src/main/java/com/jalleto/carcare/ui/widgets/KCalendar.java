/*
 * A month calendar: a weekday header over a 6x7 grid of day cells, built once in the constructor,
 * which then shows the current month. showCalendar refills every cell's date key, number and
 * colour, and lastMonth/nextMonth step through months with year rollover. Marks and selected
 * backgrounds live in maps keyed by yyyy-MM-dd and outlive month changes. refreshBackgrounds
 * repaints every cell from them after each change, and a background wins over a mark.
 */
package com.jalleto.carcare.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 月历控件: 星期栏下 6 行 7 列日期格, 周日在前
 */
public class KCalendar extends LinearLayout {

	private static final String[] WEEK = { "日", "一", "二", "三", "四", "五", "六" };
	private static final int ROWS = 6;
	private static final int COLS = 7;

	/** 每格的日期 yyyy-MM-dd, [行][列] */
	String[][] cellData = new String[ROWS][COLS];
	/**
	 * Package-visible, unlike the other listener; setOnCalendarClickListener stores it here, but
	 * this class never calls it itself.
	 */
	OnCalendarClickListener dayClickListener;
	private OnCalendarDateChangedListener dateChangedListener;
	private LinearLayout grid;
	private int calendarYear;
	private int calendarMonth;
	/** 日期 → 标记图 */
	private Map<String, Integer> marks = new HashMap<String, Integer>();
	/** 日期 → 背景图 (选中), 盖过标记 */
	private Map<String, Integer> dayBgColors = new HashMap<String, Integer>();

	public interface OnCalendarClickListener {
		void onCalendarClick(int row, int col, String dateFormat);
	}

	public interface OnCalendarDateChangedListener {
		void onCalendarDateChanged(int year, int month);
	}

	public KCalendar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LinearLayout week = new LinearLayout(context);
		for (String day : WEEK) {
			TextView cell = newCell(context);
			cell.setText(day);
			// Width 0 with weight 1 splits the header into seven equal columns; the grid rows use
			// the same split.
			week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		grid = new LinearLayout(context);
		grid.setOrientation(VERTICAL);
		// One listener instance serves all 42 day cells.
		CalendarDayClickListener clickListener = new CalendarDayClickListener(this);
		for (int i = 0; i < ROWS; i++) {
			LinearLayout row = new LinearLayout(context);
			for (int j = 0; j < COLS; j++) {
				TextView cell = newCell(context);
				cell.setOnClickListener(clickListener);
				row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			}
			// Height 0 with weight 1 makes the six rows share the grid's height equally, and the
			// grid itself takes all the height below the header.
			grid.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		}
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		Calendar today = Calendar.getInstance();
		// No date-changed listener can be set yet, so the first month is shown without a callback.
		// Calendar.MONTH is 0-based, hence the +1.
		showCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
	}

	private TextView newCell(Context context) {
		TextView cell = new TextView(context);
		cell.setGravity(Gravity.CENTER);
		cell.setPadding(0, 8, 0, 8);
		return cell;
	}

	public int getCalendarYear() {
		return calendarYear;
	}

	/** 1-12 */
	public int getCalendarMonth() {
		return calendarMonth;
	}

	/**
	 * Shows the given month (1-12): days of the previous and next month fill the first and last
	 * rows in grey. The date-changed listener hears every change.
	 */
	public void showCalendar(int year, int month) {
		calendarYear = year;
		calendarMonth = month;
		Calendar day = Calendar.getInstance();
		// clear() drops the current time-of-day fields, so only the set date remains.
		day.clear();
		day.set(year, month - 1, 1);
		// Steps back to the Sunday on or before the 1st, since DAY_OF_WEEK is 1 for Sunday. For
		// example, if the 1st is a Wednesday (4), it moves back 3 days and the grid opens with the
		// previous month's last three days.
		day.add(Calendar.DAY_OF_MONTH, 1 - day.get(Calendar.DAY_OF_WEEK));
		for (int i = 0; i < ROWS; i++) {
			for (int j = 0; j < COLS; j++) {
				int m = day.get(Calendar.MONTH) + 1;
				// 42 consecutive days always cover the whole month, since at most 6 leading days
				// plus 31 fit. This key format must match the strings passed to addMarks and
				// setCalendarDayBgColor.
				cellData[i][j] = String.format("%d-%02d-%02d", day.get(Calendar.YEAR), m, day.get(Calendar.DAY_OF_MONTH));
				TextView cell = getCell(i, j);
				cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
				// Comparing only the month number is enough, because the 42 days span at most
				// three adjacent months.
				cell.setTextColor(m == month ? Color.parseColor("#454545") : Color.parseColor("#BBBBBB"));
				day.add(Calendar.DAY_OF_MONTH, 1);
			}
		}
		refreshBackgrounds();
		if (dateChangedListener != null) {
			dateChangedListener.onCalendarDateChanged(year, month);
		}
	}

	public void lastMonth() {
		// January steps back to December of the previous year.
		if (calendarMonth == 1) {
			showCalendar(calendarYear - 1, 12);
		} else {
			showCalendar(calendarYear, calendarMonth - 1);
		}
	}

	public void nextMonth() {
		if (calendarMonth == 12) {
			showCalendar(calendarYear + 1, 1);
		} else {
			showCalendar(calendarYear, calendarMonth + 1);
		}
	}

	/**
	 * Marks each date (yyyy-MM-dd) with the drawable; marks stay when the month changes.
	 */
	public void addMarks(List<String> dates, int resId) {
		for (String date : dates) {
			// A later call for the same date replaces its drawable; no method here removes marks.
			marks.put(date, resId);
		}
		refreshBackgrounds();
	}

	public boolean hasMark(int row, int col) {
		// Reads the date currently in that cell, so the answer changes with the shown month.
		return marks.containsKey(cellData[row][col]);
	}

	public void setCalendarDayBgColor(String date, int resId) {
		// Stored by date string until removeAllBgColor clears all of them.
		dayBgColors.put(date, resId);
		refreshBackgrounds();
	}

	public void removeAllBgColor() {
		dayBgColors.clear();
		refreshBackgrounds();
	}

	public void setOnCalendarClickListener(OnCalendarClickListener listener) {
		dayClickListener = listener;
	}

	public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
		dateChangedListener = listener;
	}

	private TextView getCell(int row, int col) {
		// The header row is not inside grid, so row 0 is the first week.
		return (TextView) ((LinearLayout) grid.getChildAt(row)).getChildAt(col);
	}

	private void refreshBackgrounds() {
		for (int i = 0; i < ROWS; i++) {
			for (int j = 0; j < COLS; j++) {
				Integer resId = dayBgColors.get(cellData[i][j]);
				if (resId == null) {
					resId = marks.get(cellData[i][j]);
				}
				// 0 clears the previous background, which matters because the same cells are
				// refilled for every month.
				getCell(i, j).setBackgroundResource(resId == null ? 0 : resId);
			}
		}
	}
}
