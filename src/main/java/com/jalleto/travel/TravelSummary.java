/*
 * Read-only record of a month, a day, a travel status and a driving mark. There are only getters,
 * so after the no-argument constructor every field stays null.
 */
package com.jalleto.travel;

public class TravelSummary {

	// 月份 yyyyMM
	private String monthDate;
	// 日期 yyyy-MM-dd
	private String date;
	/**
	 * These are boxed Integers, so status and drivingMark can be null, and unboxing a null one to
	 * int would throw.
	 */
	private Integer status;
	private Integer drivingMark;
	
	public TravelSummary() {
		super();
	}

	public TravelSummary(String monthDate, String date, Integer status,
			Integer drivingMark) {
		super();
		this.monthDate = monthDate;
		this.date = date;
		this.status = status;
		this.drivingMark = drivingMark;
	}

	public String getMonthDate() {
		return monthDate;
	}

	public String getDate() {
		return date;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getDrivingMark() {
		return drivingMark;
	}
	
	
	
	
}
