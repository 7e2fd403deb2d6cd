/*
 * Serializable result of a device-settings request. It holds string states for engine-off locking,
 * shake and trip reminders, a nested OilEntity for the fuel-saving mode, and the low-voltage alarm
 * flag and threshold. It also holds the error code, type and message that say whether the request
 * succeeded.
 */
package com.jalleto.carcare.entity;

import java.io.Serializable;

public class SettingStateEntity implements Serializable {

	private String fireSwitch;   //熄火锁车状态，0无状态，d1 1已锁车，d2 -1 已解锁
	private String shakeSwitch;  //震动提醒，0无状态，1已启用,2已取消
	private String tripSwitch;   //行程语音提醒，0无状态，1已启用,2已取消
	private OilEntity Oil;       //节油模式状态
	/**
	 * As an int this is 0 until set, which is the value the note above treats as normal.
	 */
	private int    errCode;      //返回错误代码，0正常，300001参数错误，300002响应失败，300003与公司内网脱机，300004设备不在线
	private int    errFlag;      //错误代码类型，通常与errCode配合使用
	private String errMsg;       //错误代码详细描述
	/**
	 * Both alarm fields are strings, so the threshold must be parsed before it is compared with
	 * any numeric voltage reading.
	 */
	private String voltageAlarmFlag;//低电压报警 0 关闭，1 开启
	private String  voltageAlarmValue; // 低电压报警阀值
	public int getErrCode() {
		return errCode;
	}
	public int getErrFlag() {
		return errFlag;
	}
	public String getErrMsg() {
		return errMsg;
	}
	public String getFireSwitch() {
		return fireSwitch;
	}
	public OilEntity getOil() {
		return Oil;
	}
	public String getShakeSwitch() {
		return shakeSwitch;
	}
	public String getTripSwitch() {
		return tripSwitch;
	}
	public String getVoltageAlarmFlag() {
		return voltageAlarmFlag;
	}
	public String getVoltageAlarmValue() {
		return voltageAlarmValue;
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
	public void setFireSwitch(String fireSwitch) {
		this.fireSwitch = fireSwitch;
	}
	public void setOil(OilEntity oil) {
		Oil = oil;
	}
	public void setShakeSwitch(String shakeSwitch) {
		this.shakeSwitch = shakeSwitch;
	}
	public void setTripSwitch(String tripSwitch) {
		this.tripSwitch = tripSwitch;
	}
	public void setVoltageAlarmFlag(String voltageAlarmFlag) {
		this.voltageAlarmFlag = voltageAlarmFlag;
	}
	public void setVoltageAlarmValue(String voltageAlarmValue) {
		this.voltageAlarmValue = voltageAlarmValue;
	}
	
	/**
	 * Omits the two voltage alarm fields. Oil goes through string concatenation, so a null Oil
	 * appears as null.
	 */
	@Override
	public String toString() {
		return "SettingStateEntity [errCode=" + errCode + " ,errFlag=" + errFlag + ", errMsg="
				+ errMsg  + " ,fireSwitch=" + fireSwitch +  " ,tripSwitch=" + tripSwitch 
				+ " ,shakeSwitch=" + shakeSwitch +  " ,Oil=" + Oil + "]";
	}
}
