/*
 * Wraps a code, a flag, a message and one nested ProvinceTmpEntity in info, which stays null until
 * setInfo is called. The getters return exactly what the setters stored.
 */
package com.jalleto.carcare.entity;

public class ProvinceRootEntity {
	/** 错误码 */
	private int errCode;
	/** 错误标识 */
	private int errFlag;
	/** 信息 */
	private String errMsg;
	/** 省份信息 */
	private ProvinceTmpEntity info;

	public int getErrCode() {
		return errCode;
	}

	public int getErrFlag() {
		return errFlag;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public ProvinceTmpEntity getInfo() {
		return info;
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

	public void setInfo(ProvinceTmpEntity info) {
		this.info = info;
	}

	/**
	 * Concatenation calls info's toString, so the inner object's text is nested in the output; a
	 * null info prints as null and does not throw.
	 */
	@Override
	public String toString() {
		return "ProvinceRootEntity [errCode=" + errCode + ", errFlag="
				+ errFlag + ", errMsg=" + errMsg + ", info=" + info + "]";
	}

}
