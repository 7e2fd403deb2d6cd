/*
 * Wraps the greenDAO CalendarBeanDao for TravelSummary rows. One lazily created instance fetches
 * the DAO from the app's DaoSession once. It then inserts batches, checks whether a month date has
 * any rows, and lists a date's matching rows in ascending date order.
 */
package com.jalleto.carcare.db;

import android.text.TextUtils;

import com.jalleto.carcare.MainApp;
import com.jalleto.dao.CalendarBeanDao;
import com.jalleto.travel.TravelSummary;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class CalendarManager {
	private static CalendarManager instance;
	
	/**日历数据库实现类*/
	private CalendarBeanDao calendarDao;
	private CalendarManager() {
	    // If getting the DAO throws, calendarDao stays null, and hasCalendar then returns false.
	    try {
	        calendarDao = MainApp.getDaoSession().getCalendarBeanDao();
        } catch (Exception e) {
	        e.printStackTrace();
        }
    }
	public static CalendarManager getInstance(){
		if(instance == null){
			instance = new CalendarManager();
		}
		return instance;
	}
	
	public void insertCalendars(ArrayList<TravelSummary> beans){
		// insertInTx writes the whole list in a single transaction.
		calendarDao.insertInTx(beans);
	}
	/**
	 * 判断该时间是否有保存的行程信息
	 */
	public boolean hasCalendar(String date){
	    if(calendarDao==null || TextUtils.isEmpty(date)){
	        return false;
	    }
	    QueryBuilder<TravelSummary> queryBuilder = calendarDao.queryBuilder();
		queryBuilder.where(CalendarBeanDao.Properties.monthDate.eq(date));
		long count = queryBuilder.buildCount().count();
		if(count>0){
			return true;
	    } else{
			return false;
		}
	}
	/**
	 * 查询该时间段符合条件的行程数据
	 */
	public List<TravelSummary> queryCalendars(String date){
		QueryBuilder<TravelSummary> queryBuilder = calendarDao.queryBuilder();
		// The or-condition is a third where argument, so all conditions are ANDed: monthDate
		// equals date, drivingMark is not 0, and status is 1, 2 or 5.
		queryBuilder.where(CalendarBeanDao.Properties.monthDate.eq(date), CalendarBeanDao.Properties.drivingMark.notEq(0),
		queryBuilder.or(CalendarBeanDao.Properties.status.eq(1), 
				CalendarBeanDao.Properties.status.eq(2),
				CalendarBeanDao.Properties.status.eq(5)));
		queryBuilder.orderAsc(CalendarBeanDao.Properties.date);
		return queryBuilder.list();
	}
	
}
