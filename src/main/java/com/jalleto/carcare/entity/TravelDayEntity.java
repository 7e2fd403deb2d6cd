/*
 * Groups one day's trips: the date, total score, total distance and total fuel cost, all held as
 * strings, plus a list of TravelRecord for that day. Three constructors let a caller start empty,
 * with only the date, or with every total.
 */
package com.jalleto.carcare.entity;

import com.jalleto.travel.TravelRecord;

import java.util.ArrayList;

public class TravelDayEntity {
	private String date; // 日期
	private String score; //总分
	private String km; // 总里程
	private String allPrice; // 总油费
	/**
	 * Null until setTravels is called, since no constructor creates it; check before iterating.
	 */
	private ArrayList<TravelRecord> travels;
	public TravelDayEntity() {
	}
	public TravelDayEntity(String date) {
		this.date = date;
	}
	/**
	 * Sets the four strings but not travels.
	 */
	public TravelDayEntity(String date, String score, String km,
			String allPrice) {
		super();
		this.date = date;
		this.score = score;
		this.km = km;
		this.allPrice = allPrice;
	}
	public String getAllPrice() {
		return allPrice;
	}
	public String getDate() {
		return date;
	}
	public String getKm() {
		return km;
	}
	public String getScore() {
		return score;
	}
	
	public ArrayList<TravelRecord> getTravels() {
		return travels;
	}
	public void setAllPrice(String allPrice) {
		this.allPrice = allPrice;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setKm(String km) {
		this.km = km;
	}
	public void setScore(String score) {
		this.score = score;
	}
	
	public void setTravels(ArrayList<TravelRecord> travels) {
		this.travels = travels;
	}
	
}
