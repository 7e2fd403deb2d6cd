/*
 * Carries a flag, a code, a message and an integer count. All start at 0 or null and change only
 * through their setters.
 */
package com.jalleto.carcare.entity;

public class RewardCountEntity {
	private int errFlag;
	private int errCode;
	private String errMsg;
	/** 个数 */
	private int count;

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

	/**
	 * Any int is stored as given; nothing here checks the range, so a negative count is kept
	 * unchanged.
	 */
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

	@Override
	public String toString() {
		return "RewardCountEntity [errFlag=" + errFlag + ", errMsg=" + errMsg
				+ ", errCode=" + errCode + ", count=" + count + "]";
	}

}
