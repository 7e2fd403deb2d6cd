/*
 * Holds one shared, mutable list of date strings that callers fill through getDates, sort so that
 * later dates come first, and clear.
 */
package com.jalleto.carcare.session;

import com.jalleto.carcare.tools.DateTool;
import com.jalleto.carcare.tools.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class TravelDateManager {
	private static TravelDateManager instance = new TravelDateManager();
	ArrayList<String> dates = new ArrayList<String>();
	
	private TravelDateManager(){
		dates = new ArrayList<String>();
	}
	
	public static TravelDateManager getInstance(){
		return instance;
	}
	public ArrayList<String> getDates(){
		// Returns the live list, so callers' additions are what sortDates and clearDates act on.
		return dates;
	}
	
	public void sortDates(){
		if (!dates.isEmpty()) {
			Collections.sort(dates, new DateComparator());
			for (int i = 0; i < dates.size(); i++) {
				DebugLog.i("Sort TravelDates --> " + i + ":" + dates.get(i));
			}
		}
	}
	
	public void clearDates(){
		dates.clear();
	}
	
	
	 class DateComparator implements Comparator {
		//date 比较, date1 在date2 之前返回 1
		@Override
		public int compare(Object date1, Object date2) {
			Date dateStart = DateTool.strToDefFormatDate((String) date1);
			Date dateEnd = DateTool.strToDefFormatDate((String) date2);
			int compareResult = -1;
			if (dateStart.before(dateEnd)) {
				compareResult = 1;
				DebugLog.i(date1 + " is before " + date2);
				return compareResult;
			}
			return compareResult;
		}

	}
}
