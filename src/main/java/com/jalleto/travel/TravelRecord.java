/*
 * Holds one trip's values as strings, set once by the constructor and read through getters.
 */
package com.jalleto.travel;

/**
 * 一次行程
 */
public class TravelRecord {

	private String id;
	private String mileage;
	private String oilConsume;
	private String score;
	// 行程开始时间
	private String timeRange;
	private String tankPrice;
	// 行程所在日期
	private String date;

	/**
	 * Arguments follow the field order, and the values are kept exactly as given, with no parsing
	 * or checks.
	 */
	public TravelRecord(String id, String mileage, String oilConsume, String score, String timeRange,
			String tankPrice, String date) {
		this.id = id;
		this.mileage = mileage;
		this.oilConsume = oilConsume;
		this.score = score;
		this.timeRange = timeRange;
		this.tankPrice = tankPrice;
		this.date = date;
	}

	public String getId() {
		return id;
	}

	public String getMileage() {
		return mileage;
	}

	public String getOilConsume() {
		return oilConsume;
	}

	public String getScore() {
		return score;
	}

	public String getTimeRange() {
		return timeRange;
	}

	public String getTankPrice() {
		return tankPrice;
	}
}
