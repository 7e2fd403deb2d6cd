/*
 * Serializable bean for one reading in the per-day lists of TravelsListEntity: an int id, float
 * miles and tank figures, an int mark, and cdt and tankprice kept as strings. It stores values as
 * given, with no checks or conversion.
 */
package com.jalleto.carcare.entity;

import java.io.Serializable;

public class CurrentInfo implements Serializable {

	private String cdt;
	/**
	 * The summary string lists every field except tankprice.
	 */
	@Override
	public String toString() {
		return "CurrentInfo [info_id=" + info_id + ", miles=" + miles
				+ ", tank=" + tank + ", mark=" + mark + ", cdt=" + cdt + "]";
	}

	private int info_id;
	private float miles;
	private float tank;
	private int mark;
	private String tankprice;
	
	public String getCdt() {
		return cdt;
	}
	public int getInfo_id() {
		return info_id;
	}
	public int getMark() {
		return mark;
	}
	public float getMiles() {
		return miles;
	}
	public float getTank() {
		return tank;
	}
	public String getTankprice() {
		return tankprice;
	}
	public void setCdt(String cdt) {
		this.cdt = cdt;
	}
	public void setInfo_id(int info_id) {
		this.info_id = info_id;
	}
	public void setMark(int mark) {
		this.mark = mark;
	}
	public void setMiles(float miles) {
		this.miles = miles;
	}
	public void setTank(float tank) {
		this.tank = tank;
	}
	public void setTankprice(String tankprice) {
		this.tankprice = tankprice;
	}
}
