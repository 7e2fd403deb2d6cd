/*
 * Serializable response for a trip-history request: a map from each date key to that day's
 * TravelsListEntity, plus errCode, errFlag and errMsg.
 */
package com.jalleto.carcare.entity;

import java.io.Serializable;
import java.util.TreeMap;

public class TravelsEntity implements Serializable {
	/**
	 * key: 日期，value: 当天的行程列表（current_mark、current_status、currentInfo）
	 */
	private TreeMap<String, TravelsListEntity> info_list =new TreeMap<String, TravelsListEntity>();
	private int errCode;
	private int errFlag;
	private String errMsg;
	public int getErrCode() {
		return errCode;
	}
	public int getErrFlag() {
		return errFlag;
	}
	public String getErrMsg() {
		return errMsg;
	}
	public TreeMap<String, TravelsListEntity> getInfo_list() {
		return info_list;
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
	 * Replaces the map entirely; passing null removes the empty default.
	 */
	public void setInfo_list(TreeMap<String, TravelsListEntity> info_list) {
		this.info_list = info_list;
	}
	@Override
	public String toString() {
		return "TravelsEntity [errCode=" + errCode + ", errFlag=" + errFlag
				+ ", errMsg=" + errMsg + ", info_list=" + info_list + "]";
	}

	
}
