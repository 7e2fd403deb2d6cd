/*
 * Carries a code, a flag, a message and a tel value, each stored and returned unchanged.
 */
package com.jalleto.carcare.entity;

public class TelEntity {

	private int errCode;
	private int errFlag;
	private String errMsg;
	/**
	 * tel is kept as a String, so leading zeros or a plus sign stay as given; for example, 0123 is
	 * not reduced to 123.
	 */
	private String tel;

	public int getErrCode() {
		return errCode;
	}

	public int getErrFlag() {
		return errFlag;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public String getTel() {
		return tel;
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

	public void setTel(String tel) {
		this.tel = tel;
	}

	@Override
	public String toString() {
		return "TelEntity [errCode=" + errCode + ", errFlag=" + errFlag
				+ ", errMsg=" + errMsg + ", tel=" + tel + "]";
	}

}
