/*
 * Stores five independent values: errFlag, errMsg and errCode, plus code and message. Each has its
 * own accessor, and none is derived from another.
 */
package com.jalleto.carcare.entity;

/**
 * @Description :返回信息
 * 
 */
public class ResponseEntity {
	private int errFlag;
	private String errMsg;
	private int errCode;
	private int code;
	private String message;

	public int getCode() {
		return code;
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

	public String getMessage() {
		return message;
	}

	public void setCode(int code) {
		this.code = code;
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

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * The text includes only errFlag, errMsg and errCode, so code and message have to be read
	 * through getCode and getMessage when inspecting an instance.
	 */
	@Override
	public String toString() {
		return "ResponseEntity [errFlag=" + errFlag + ", errMsg=" + errMsg
				+ ", errCode=" + errCode + "]";
	}

}
