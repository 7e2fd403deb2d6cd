/*
 * Serializable bean for the detail of one trip. It holds behavior flags, counts of cornering,
 * acceleration and braking events, fuel use and unit price, and top and average speed. It also
 * holds driving and idle time in seconds, distance, start and end time strings, a score with its
 * note, and the error fields returned with the request. Numbers are int or float, so absent values
 * read as 0 rather than null, and nothing here computes or cross-checks them.
 */
package com.jalleto.carcare.entity;

import java.io.Serializable;

public class TravelDetailEntity implements Serializable{
	/**
	 * The three behavior flags are ints; 0 is also what an unset flag reads.
	 */
	private int isFatigue; //疲劳脱手 0 不是 1否
	private int isSpeeding; //是否超速 0 不是 1是
	private int smooth;  //是否急加减速 0 否 1是
	private String note;  // 评分，点评。
	private String levelinfo; //行程评分
	/**
	 * The price is a float, so a price such as 7.85 is stored as the nearest binary value. Display
	 * code should round it again.
	 */
	private float tankpice;  //单价
	/**
	 * Kept as a float, so the two-decimal precision its note describes holds only if the value is
	 * rounded when formatted, e.g. with String.format("%.2f").
	 */
	private float average_tank; //平均油耗，精确到0.01 
	/**
	 * Whole seconds, like driving_time: a value of 5400 is 1 h 30 min after dividing by 3600 and
	 * 60.
	 */
	private int idle_time;//怠速时长	单位 秒
	private int gsensorLimits;  //急转弯次数，单位 次
	private int haTimes; //急加速次数
	/**
	 * An event count like haTimes and gsensorLimits; it is int, so it reads 0 until set.
	 */
	private int brakingTimes;
	/**
	 * Fuel amount and both speeds are floats with no unit recorded in this class.
	 */
	private float tank;
	private float max_speed;
	private float average_speed;
	private int driving_time;//行驶时长	单位 秒
	private float miles;
	/**
	 * Start and end are plain strings, so any span computed from them needs parsing; driving_time
	 * already holds a duration in seconds.
	 */
	private String end_time;
	private String start_time;
	/**
	 * The score is a float here, while CurrentInfo keeps its mark as an int.
	 */
	private float mark;
	private int flag;
	/**
	 * Error fields with the same names and types as those in SettingStateEntity and TravelsEntity.
	 */
	private String errMsg;
	private int errFlag;
	private int errCode;
	public float getAverage_speed() {
		return average_speed;
	}
	public float getAverage_tank() {
		return average_tank;
	}
	public int getBrakingTimes() {
		return brakingTimes;
	}
	public int getDriving_time() {
		return driving_time;
	}
	public String getEnd_time() {
		return end_time;
	}
	public int getErrCode() {
		return errCode;
	}
	public int getErrFlag() {
		return errFlag;
	}
	public String getErrMsg() {
		return errMsg;
	}
	public int getFlag() {
		return flag;
	}
	public int getGsensorLimits() {
		return gsensorLimits;
	}
	public int getHaTimes() {
		return haTimes;
	}
	public int getIdle_time() {
		return idle_time;
	}
	public int getIsFatigue() {
		return isFatigue;
	}
	public int getIsSpeeding() {
		return isSpeeding;
	}
	
	public String getLevelinfo() {
		return levelinfo;
	}
	public float getMark() {
		return mark;
	}
	public float getMax_speed() {
		return max_speed;
	}
	public float getMiles() {
		return miles;
	}
	public String getNote() {
		return note;
	}
	public int getSmooth() {
		return smooth;
	}
	public String getStart_time() {
		return start_time;
	}
	public float getTank() {
		return tank;
	}
	public float getTankpice() {
		return tankpice;
	}
	public void setAverage_speed(float average_speed) {
		this.average_speed = average_speed;
	}
	public void setAverage_tank(float average_tank) {
		this.average_tank = average_tank;
	}
	public void setBrakingTimes(int brakingTimes) {
		this.brakingTimes = brakingTimes;
	}
	public void setDriving_time(int driving_time) {
		this.driving_time = driving_time;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}
	public void setErrFlag(int errFlag) {
		this.errFlag = errFlag;
	}
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public void setGsensorLimits(int gsensorLimits) {
		this.gsensorLimits = gsensorLimits;
	}
	public void setHaTimes(int haTimes) {
		this.haTimes = haTimes;
	}
	public void setIdle_time(int idle_time) {
		this.idle_time = idle_time;
	}
	public void setIsFatigue(int isFatigue) {
		this.isFatigue = isFatigue;
	}
	public void setIsSpeeding(int isSpeeding) {
		this.isSpeeding = isSpeeding;
	}
	
	public void setLevelinfo(String levelinfo) {
		this.levelinfo = levelinfo;
	}
	public void setMark(float mark) {
		this.mark = mark;
	}
	public void setMax_speed(float max_speed) {
		this.max_speed = max_speed;
	}
	public void setMiles(float miles) {
		this.miles = miles;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setSmooth(int smooth) {
		this.smooth = smooth;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public void setTank(float tank) {
		this.tank = tank;
	}
	public void setTankpice(float tankpice) {
		this.tankpice = tankpice;
	}
	
	/**
	 * Quotes only the string fields, so an unset string shows as 'null' while unset numbers print
	 * as 0.
	 */
	@Override
	public String toString() {
		return "TravelDetailEntity{" +
				"isFatigue=" + isFatigue +
				", isSpeeding=" + isSpeeding +
				", smooth=" + smooth +
				", note='" + note + '\'' +
				", levelinfo='" + levelinfo + '\'' +
				", tankpice=" + tankpice +
				", average_tank=" + average_tank +
				", idle_time=" + idle_time +
				", gsensorLimits=" + gsensorLimits +
				", haTimes=" + haTimes +
				", brakingTimes=" + brakingTimes +
				", tank=" + tank +
				", max_speed=" + max_speed +
				", average_speed=" + average_speed +
				", driving_time=" + driving_time +
				", miles=" + miles +
				", end_time='" + end_time + '\'' +
				", start_time='" + start_time + '\'' +
				", mark=" + mark +
				", flag=" + flag +
				", errMsg='" + errMsg + '\'' +
				", errFlag=" + errFlag +
				", errCode=" + errCode +
				'}';
	}
}
