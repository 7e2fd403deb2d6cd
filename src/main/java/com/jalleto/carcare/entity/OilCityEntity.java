/*
 * Carries a code, a flag, a message and an ArrayList of strings. Each setter only stores its
 * argument, and each getter returns it unchanged. Values are 0 or null until something is set.
 */
package com.jalleto.carcare.entity;

import java.util.ArrayList;

public class OilCityEntity {

	/** 错误码 */
	private int errCode;
	/** 错误标志 */
	private int errFlag;
	/** 错误信息 */
	private String errMsg;
	/** 列表 */
	private ArrayList<String> infolist;

	public int getErrCode() {
		return errCode;
	}

	public int getErrFlag() {
		return errFlag;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public ArrayList<String> getInfolist() {
		return infolist;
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

	/**
	 * Keeps the caller's list reference, so later edits the caller makes to that list are also
	 * seen here.
	 */
	public void setInfolist(ArrayList<String> infolist) {
		this.infolist = infolist;
	}

	@Override
	public String toString() {
		return "OilCityEntiry [errCode=" + errCode + ", errFlag=" + errFlag
				+ ", errMsg=" + errMsg + ", infolist=" + infolist + "]";
	}

}
