/*
 * Formats the current time and parses date strings with SimpleDateFormat, mostly in the yyyy-MM-dd
 * pattern. strToDefFormatDate is the single parse point: getStringMonth and timeComparator turn
 * its null result into their own fallbacks.
 */
package com.jalleto.carcare.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具，默认格式 yyyy-MM-dd
 */
public class DateTool {
	private static final String DEF_FORMAT = "yyyy-MM-dd";
	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/** 今天，yyyy-MM-dd */
	public static String getDate() {
		return getMothDate(DEF_FORMAT);
	}

	/** 现在，yyyy-MM-dd HH:mm:ss */
	public static String getDateTime() {
		return getMothDate(DATE_TIME_FORMAT);
	}

	/** 按给定格式显示现在的时间，例如 "MM" 为当前月份 */
	public static String getMothDate(String pattern) {
		// A new formatter is built on each call, in the default locale and time zone, so no
		// formatter is shared between threads.
		return new SimpleDateFormat(pattern).format(new Date());
	}

	public static int getCurrentYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	public static int getCurrentMonth() {
		// Calendar.MONTH counts from 0, so January gives 0 + 1 = 1.
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	/** 默认格式的日期字符串转为Date，无法解析时返回null */
	public static Date strToDefFormatDate(String date) {
		try {
			// Only the start of the text has to fit the pattern, so trailing text such as a time
			// part is ignored.
			return new SimpleDateFormat(DEF_FORMAT).parse(date);
		} catch (ParseException e) {
			return null;
		}
	}

	/** 日期字符串中的月份（MM），无法解析时返回null */
	public static String getStringMonth(String date) {
		Date d = strToDefFormatDate(date);
		return d == null ? null : new SimpleDateFormat("MM").format(d);
	}

	/** 秒数时间戳转为 yyyy-MM-dd HH:mm:ss */
	public static String getStrTime_ymd_hms(String seconds) {
		// The argument counts seconds, so "60" becomes 60000 ms, one minute after the epoch, shown
		// in the default time zone. Text that is not a number throws NumberFormatException.
		return new SimpleDateFormat(DATE_TIME_FORMAT).format(new Date(Long.parseLong(seconds) * 1000L));
	}

	/** 比较两个日期：date1 晚于 date2 返回 1，相同返回 0，早于返回 -1 */
	public static int timeComparator(String date1, String date2) {
		Date d1 = strToDefFormatDate(date1);
		Date d2 = strToDefFormatDate(date2);
		// If either string cannot be parsed, the two count as equal.
		if (d1 == null || d2 == null) {
			return 0;
		}
		return d1.compareTo(d2);
	}
}
