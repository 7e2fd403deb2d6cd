/*
 * Bean for one message: string fields for the abstract, ids, body, times, title and vehicle data,
 * and int TYPE and USER_ID. Each getter and setter stores or returns its field unchanged; ListData
 * keeps these in order.
 */
package com.jalleto.carcare.entity;

public class MessageEntity {
	
	private String ABSTRACT;
	private String AID;
	private String BODY;
	private String CDT;
	private String ID;
	private String TIME_STAMP;
	private String TITLE;
	/**
	 * TYPE and USER_ID are primitives, so a message that never had them set reports 0 rather than
	 * null.
	 */
	private int TYPE;
	private int USER_ID;//和项目中UserId_key相对应
	private String VEHICLE_DAT;
	
	//get方法
	public String getABSTRACT() {
		return ABSTRACT;
	}
	public String getAID() {
		return AID;
	}
	public String getBODY() {
		return BODY;
	}
	public String getCDT() {
		return CDT;
	}
	public String getID() {
		return ID;
	}
	public String getTIME_STAMP() {
		return TIME_STAMP;
	}
	public String getTITLE() {
		return TITLE;
	}
	public int getTYPE() {
		return TYPE;
	}
	public int getUSER_ID() {
		return USER_ID;
	}
	public String getVEHICLE_DAT() {
		return VEHICLE_DAT;
	}
	
	//set 方法
	public void setABSTRACT(String aBSTRACT) {
		ABSTRACT = aBSTRACT;
	}
	public void setAID(String aID) {
		AID = aID;
	}
	public void setBODY(String bODY) {
		BODY = bODY;
	}
	public void setCDT(String cDT) {
		CDT = cDT;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public void setTIME_STAMP(String tIME_STAMP) {
		TIME_STAMP = tIME_STAMP;
	}
	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}
	public void setTYPE(int tYPE) {
		TYPE = tYPE;
	}
	/**
	 * The parameter is named userId, but it sets the same USER_ID field that getUSER_ID returns.
	 */
	public void setUSER_ID(int userId) {
		USER_ID = userId;
	}
	public void setVEHICLE_DAT(String vEHICLE_DAT) {
		VEHICLE_DAT = vEHICLE_DAT;
	}
	/**
	 * The summary labels USER_ID as USER_ID_KEY and lists fields in a different order from their
	 * declarations.
	 */
	@Override
	public String toString() {
		return "MessageEntity [TIME_STAMP=" + TIME_STAMP + ", USER_ID_KEY="
				+ USER_ID + ", BODY=" + BODY + ", ABSTRACT="
				+ ABSTRACT + ", AID=" + AID + ", ID=" + ID + ", VEHICLE_DAT="
				+ VEHICLE_DAT + ", CDT=" + CDT + ", TYPE=" + TYPE + ", TITLE="
				+ TITLE + "]";
	}
	
	
	
}
