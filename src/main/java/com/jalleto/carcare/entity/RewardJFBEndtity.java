/*
 * Wraps a code, a flag, a message and a LinkedList of RewardJFBInfoEntity records. The list is
 * null until setInfo_list stores one.
 */
package com.jalleto.carcare.entity;

import java.util.LinkedList;

public class RewardJFBEndtity {
	/** 错误码 */
	private int errCode;
	/** 错误标识 */
	private int errFlag;
	/** 错误信息 */
	private String errMsg;
	/** 信息列表 */
	private LinkedList<RewardJFBInfoEntity> info_list;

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
	 * Returns the live list, so adding or removing entries through it changes this object's
	 * contents.
	 */
	public LinkedList<RewardJFBInfoEntity> getInfo_list() {
		return info_list;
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

	public void setInfo_list(LinkedList<RewardJFBInfoEntity> info_list) {
		this.info_list = info_list;
	}

	/**
	 * Each record in the list is printed through RewardJFBInfoEntity's own toString, inside the
	 * list's brackets.
	 */
	@Override
	public String toString() {
		return "RewardJFBEndtity [errCode=" + errCode + ", errFlag=" + errFlag
				+ ", errMsg=" + errMsg + ", info_list=" + info_list + "]";
	}

}
