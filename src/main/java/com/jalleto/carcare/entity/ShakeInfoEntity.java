/*
 * Carries a code, a flag, a message and a float num, each stored and returned exactly as given.
 */
package com.jalleto.carcare.entity;

public class ShakeInfoEntity {
	/** 错误码 */
	private int errCode;
	/** 错误标识符 */
	private int errFlag;
	/** 错误信息 */
	private String errMsg;
	/**
	 * A float holds about seven significant digits, so a value such as 0.1 is kept only
	 * approximately, though Float.toString still prints it as 0.1.
	 */
	private float num;

	public int getErrCode() {
		return errCode;
	}

	public int getErrFlag() {
		return errFlag;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public float getNum() {
		return num;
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

	public void setNum(float num) {
		this.num = num;
	}

	@Override
	public String toString() {
		return "ShakeInfoEntity [errCode=" + errCode + ", errFlag=" + errFlag
				+ ", errMsg=" + errMsg + ", num=" + num + "]";
	}

}
