/*
 * Carries a code, a flag, a message, a count and a Map from string keys to ArrayLists of
 * StyleEntity. Each value is set and read independently through its accessors.
 */
package com.jalleto.carcare.entity;

import java.util.ArrayList;
import java.util.Map;

public class StyleRootEntity {

	private int errCode;
	private int errFlag;
	private String errMsg;
	/**
	 * count is stored on its own; no code here keeps it equal to the number of map entries or of
	 * listed styles.
	 */
	private int count;
	/**
	 * Declared as the Map interface, so setList accepts any implementation, and iteration order
	 * follows the one supplied, such as sorted order for a TreeMap.
	 */
	private Map<String, ArrayList<StyleEntity>> list;

	public int getCount() {
		return count;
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

	public Map<String, ArrayList<StyleEntity>> getList() {
		return list;
	}

	public void setCount(int count) {
		this.count = count;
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

	public void setList(Map<String, ArrayList<StyleEntity>> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "StyleRootEntity [errCode=" + errCode + ", errFlag=" + errFlag
				+ ", errMsg=" + errMsg + ", count=" + count + ", list=" + list
				+ "]";
	}

}
