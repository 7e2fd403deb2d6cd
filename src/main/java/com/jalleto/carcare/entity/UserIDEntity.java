/*
 * Holds a code, a flag, a message, an integer userid and a session string, and implements
 * Serializable so instances can be written with Java object serialization.
 */
package com.jalleto.carcare.entity;

import java.io.Serializable;

public class UserIDEntity implements Serializable {

	/**
	 * Fixes the version number that Java serialization checks, so it does not depend on a value
	 * computed from the class's shape.
	 */
	private static final long serialVersionUID = 1L;

	/** 错误码 */
	private int errCode;
	/** 错误标识 */
	private int errFlag;
	/** 错误信息 */
	private String errMsg;
	/** 用户id */
	private int userid;

	private String session;

	public int getErrCode() {
		return errCode;
	}

	public int getErrFlag() {
		return errFlag;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public String getSession() {
		return session;
	}

	/**
	 * userid is an int, so it reads as 0 until setUserid is called.
	 */
	public int getUserid() {
		return userid;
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

	public void setSession(String session) {
		this.session = session;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	@Override
	public String toString() {
		return "UserIDEntity [errCode=" + errCode + ", errFlag=" + errFlag
				+ ", errMsg=" + errMsg + ", userid=" + userid + ",session="
				+ session + "]";
	}
}
