/*
 * Holds a code, a flag, a message and a TreeMap that groups ArrayLists of RewardDataEntity under
 * string keys.
 */
package com.jalleto.carcare.entity;

import java.util.ArrayList;
import java.util.TreeMap;

public class RewardsEntity {

	private int errCode;
	private int errFlag;
	private String errMsg;
	/** 信息列表 */
	private TreeMap<String, ArrayList<RewardDataEntity>> infolist = new TreeMap<String, ArrayList<RewardDataEntity>>();

	public int getErrCode() {
		return errCode;
	}

	public int getErrFlag() {
		return errFlag;
	}

	public String getErrMsg() {
		return errMsg;
	}

	/**
	 * The map is created empty along with the object, so this returns a non-null map unless
	 * setInfolist was given null. The map itself is returned, not a copy.
	 */
	public TreeMap<String, ArrayList<RewardDataEntity>> getInfolist() {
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
	 * Replaces the whole map. Its keys iterate in natural String order, so "b" comes before "c"
	 * and "10" comes before "9".
	 */
	public void setInfolist(
			TreeMap<String, ArrayList<RewardDataEntity>> infolist) {
		this.infolist = infolist;
	}

	@Override
	public String toString() {
		return "RewardEntity [errCode=" + errCode + ", errFlag=" + errFlag
				+ ", errMsg=" + errMsg + ", infolist=" + infolist + "]";
	}

}
