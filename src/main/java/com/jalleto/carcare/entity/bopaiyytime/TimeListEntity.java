/*
 * Serializable row that pairs a date string with two integers, plan_am and plan_pm, read and
 * written through plain accessors.
 */
package com.jalleto.carcare.entity.bopaiyytime;

import java.io.Serializable;

public class TimeListEntity implements Serializable{
	/**
	 * Kept as raw text; nothing here parses it or checks its format.
	 */
	private String	date;
	private int  		 plan_am;
	private int  		 plan_pm;

	public String getDate() {
		return date;
	}

	public int getPlan_am() {
		return plan_am;
	}

	public int getPlan_pm() {
		return plan_pm;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setPlan_am(int plan_am) {
		this.plan_am = plan_am;
	}

	public void setPlan_pm(int plan_pm) {
		this.plan_pm = plan_pm;
	}

}
