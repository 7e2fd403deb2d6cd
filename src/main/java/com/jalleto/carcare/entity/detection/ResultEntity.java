/*
 * Response envelope for the detection package: an error code, an error flag, an error message and
 * a ResultInfo payload that carries a status, a remaining-devices string and diagnostic entries.
 * Values arrive only through setters, and toString prints the payload through ResultInfo's own
 * toString.
 */
package com.jalleto.carcare.entity.detection;

public class ResultEntity
{
	private int errCode;
	private int errFlag;
	private String errMsg;
	private ResultInfo info;
	
	public int getErrCode()
	{
		return errCode;
	}
	public int getErrFlag()
	{
		return errFlag;
	}
	public String getErrMsg()
	{
		return errMsg;
	}
	public ResultInfo getInfo()
	{
		return info;
	}
	public void setErrCode(int errCode)
	{
		this.errCode = errCode;
	}
	public void setErrFlag(int errFlag)
	{
		this.errFlag = errFlag;
	}
	public void setErrMsg(String errMsg)
	{
		this.errMsg = errMsg;
	}
	public void setInfo(ResultInfo info)
	{
		this.info = info;
	}
	@Override
	public String toString()
	{
		return "ResultEntity [errCode=" + errCode + ", errFlag=" + errFlag
				+ ", errMsg=" + errMsg + ", info=" + info + "]";
	}
	
	
	
}
