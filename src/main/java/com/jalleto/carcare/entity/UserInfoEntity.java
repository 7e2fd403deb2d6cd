/*
 * Holds a code, a flag, a message, a single UserEntity in infolist and an imageUrl string, all
 * exposed through plain getters and setters.
 */
package com.jalleto.carcare.entity;

public class UserInfoEntity {

	/** 错误码 */
	private int errCode;
	/** 错误标识 */
	private int errFlag;
	/** 错误信息 */
	private String errMsg;

	/**
	 * Despite its list-like name, this holds one UserEntity object, not a collection, and stays
	 * null until setInfolist runs.
	 */
	private UserEntity infolist;

	private String imageUrl;

	public int getErrCode() {
		return errCode;
	}

	public int getErrFlag() {
		return errFlag;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public UserEntity getInfolist() {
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

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setInfolist(UserEntity infolist) {
		this.infolist = infolist;
	}

	/**
	 * The nested UserEntity is printed through its own toString, or as null when it was never set.
	 */
	@Override
	public String toString() {
		return "UserInfoEntity [errCode=" + errCode + ", errFlag=" + errFlag
				+ ", errMsg=" + errMsg + ", infolist=" + infolist
				+ ", imageUrl=" + imageUrl + "]";
	}
}
