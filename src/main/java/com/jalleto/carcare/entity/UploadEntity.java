/*
 * Carries a flag, a message and a Head_URL string, each stored and returned unchanged.
 */
package com.jalleto.carcare.entity;

public class UploadEntity {
	private int errFlag;
	private String errMsg;
	private String Head_URL;

	public int getErrFlag() {
		return errFlag;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public String getHead_URL() {
		return Head_URL;
	}

	public void setErrFlag(int errFlag) {
		this.errFlag = errFlag;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	/**
	 * The parameter differs from the field only in case, and Java names are case-sensitive, so
	 * this assignment writes the field without needing this.
	 */
	public void setHead_URL(String head_URL) {
		Head_URL = head_URL;
	}

	@Override
	public String toString() {
		return "StyleRootEntity [errFlag=" + errFlag + ", errMsg=" + errMsg
				+ ", Head_URL=" + Head_URL + "]";
	}

}
