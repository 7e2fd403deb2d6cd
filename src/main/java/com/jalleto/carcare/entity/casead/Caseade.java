/*
 * Response envelope holding an error message, an error code, an error flag and an InfoEntity
 * payload from this package. The no-argument constructor leaves the numbers at 0 and the
 * references at null until the setters run. toString prints all four fields and embeds the
 * payload's string form.
 */
package com.jalleto.carcare.entity.casead;

public class Caseade{
	private String errMsg;
	private int errCode;
	private int errFlag;
	private InfoEntity info;

	public Caseade() {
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

	public InfoEntity getInfo() {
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

	public void setInfo(InfoEntity info) {
		this.info = info;
	}

	@Override
	public String toString() {
		return "Caseade{" +
			   "errMsg='" + errMsg + '\'' +
			   ", errCode=" + errCode +
			   ", errFlag=" + errFlag +
			   ", info=" + info +
			   '}';
	}
}
