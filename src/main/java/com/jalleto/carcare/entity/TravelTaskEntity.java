/*
 * Carries one trip-task entry: a result text, a date string, a TravelHead and an int type. The
 * only constructor supplies all four together, and setters can change any of them later.
 */
package com.jalleto.carcare.entity;

import com.jalleto.travel.TravelHead;

public class TravelTaskEntity {
	/**
	 * result : 行程记录中...
	 * type: 0 历史行程 1 实时行程
	 * 
	 */
	public TravelTaskEntity(String result, String date, TravelHead travelHead, int type) {
		super();
		this.result = result;
		this.date = date;
		this.travelHead = travelHead;
		this.type = type;
	}

	private String result;
	//日期
	private String date;
	
	private TravelHead travelHead;
	
	/**
	 * The type is stored as given; no check limits it to the two values the constructor note
	 * lists.
	 */
	private int type;
	
	public String getDate() {
		return date;
	}

	public String getResult() {
		return result;
	}

	public TravelHead getTravelHead() {
		return travelHead;
	}

	public int getType() {
		return type;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setTravelHead(TravelHead travelHead) {
		this.travelHead = travelHead;
	}

	public void setType(int type) {
		this.type = type;
	}
	
}
