/*
 * Carries only a flag and a message. The flag is 0 and the message null until their setters run,
 * and each accessor only reads or writes its field.
 */
package com.jalleto.carcare.entity;

/**
 * @Description :推送相关解析的数据实体类
 */
public class PushDataEntity {
	private int errFlag;

	private String errMsg;

	public int getErrFlag() {
		return errFlag;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrFlag(int errFlag) {
		this.errFlag = errFlag;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	@Override
	public String toString() {
		return "PushDataEntity [errFlag=" + errFlag + ", errMsg=" + errMsg
				+ "]";
	}

}
