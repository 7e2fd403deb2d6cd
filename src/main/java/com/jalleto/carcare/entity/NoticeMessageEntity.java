/*
 * Holds a result made of an integer code, an integer flag, a message and an ordered LinkedList of
 * MessageEntity items. Each field is set through its own setter and read back through its own
 * getter. Until a setter runs, the numbers are 0, and errMsg and infolist are null.
 */
package com.jalleto.carcare.entity;

import java.util.LinkedList;

/**
 * @Description :消息
 * 
 */
public class NoticeMessageEntity {

	/** 错误码 */
	private int errCode;
	/** 错误标志 */
	private int errFlag;
	/** 错误信息 */
	private String errMsg;
	/** 消息信息列表 */
	private LinkedList<MessageEntity> infolist;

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
	 * Returns the stored list itself, not a copy, so changes made through it show up in this
	 * object.
	 */
	public LinkedList<MessageEntity> getInfolist() {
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

	public void setInfolist(LinkedList<MessageEntity> infolist) {
		this.infolist = infolist;
	}

	@Override
	public String toString() {
		return "NoticeMessageEntity [errCode=" + errCode + ", errFlag="
				+ errFlag + ", errMsg" + errMsg + ", infolist=" + infolist
				+ "]";
	}

}
