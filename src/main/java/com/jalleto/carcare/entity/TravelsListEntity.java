/*
 * Serializable entry for one day in TravelsEntity's map: an int mark, a status string and the list
 * of CurrentInfo readings for that day.
 */
package com.jalleto.carcare.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class TravelsListEntity implements Serializable{
	
	private int current_mark;
	private String current_status;
	/**
	 * Null until setCurrentInfo is called, unlike TravelsEntity's map, which starts empty, so
	 * readers should check before iterating.
	 */
	private ArrayList<CurrentInfo> currentInfo;
	public ArrayList<CurrentInfo> getCurrentInfo() {
		return currentInfo;
	}
	public int getCurrent_mark() {
		return current_mark;
	}
	public String getCurrent_status() {
		return current_status;
	}
	public void setCurrentInfo(ArrayList<CurrentInfo> currentInfo) {
		this.currentInfo = currentInfo;
	}
	public void setCurrent_mark(int current_mark) {
		this.current_mark = current_mark;
	}
	public void setCurrent_status(String current_status) {
		this.current_status = current_status;
	}
	
	/**
	 * Prints the whole list through ArrayList's toString, which calls CurrentInfo's toString on
	 * each element.
	 */
	@Override
	public String toString() {
		return "TravelsListEntity [current_mark=" + current_mark
				+ ", current_status=" + current_status + ", currentInfo="
				+ currentInfo + "]";
	}
}
