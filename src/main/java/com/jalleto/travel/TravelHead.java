/*
 * Holds one day's travel summary as strings (date, score, mileage and oil price), which
 * TravelSectionItem displays. It also keeps an optional DaoSession and the TravelHeadDao looked up
 * from it.
 */
package com.jalleto.travel;

import com.jalleto.dao.DaoSession;
import com.jalleto.dao.TravelHeadDao;

/**
 * 表头
 */
public class TravelHead {
	
	// 行车日期
	private String date;
	// 行车评分
	private String score;
	// 行车里程
	private String mileage;
	// 行车油价
	private String oilPrice;
	
	/**
	 * transient keeps the session and DAO out of default field serialization.
	 */
	private transient DaoSession daoSession;
	
	private transient TravelHeadDao headDao;
	
	public TravelHead() {}

	public TravelHead(String date, String score, String mileage, String oilPrice) {
		super();
		this.date = date;
		this.score = score;
		this.mileage = mileage;
		this.oilPrice = oilPrice;
	}

	public String getDate() {
		return date;
	}

	/** Used for active entity operations. */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears the DAO as well, rather than calling into null.
        headDao = daoSession != null ? daoSession.getTravelHeadDao() : null;
    }

	public void setDate(String date) {
		this.date = date;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getOilPrice() {
		return oilPrice;
	}

	public void setOilPrice(String oilPrice) {
		this.oilPrice = oilPrice;
	}

}
