/*
 * Holds one battery-voltage result: the errCode, errFlag and errMsg fields also used by the
 * response holders in the Illegal package, the serial in value, a flag string, the lowest voltage
 * and its time, the current voltage, an int scale range and a default upper voltage. Voltages and
 * times are kept as strings and only the two scale bounds are ints, so any arithmetic or
 * comparison needs parsing first.
 */
package com.jalleto.carcare.entity;

/**
 * 车辆电瓶检测Enity
 * 
 */
public class VoltageEntity {

	/**
	 * 错误类型
	 */
	private int errCode;

	/**
	 * 错误标记
	 */
	private int errFlag;

	/**
	 * 错误信息
	 */
	private String errMsg;
	/**
	 * obd序列号
	 */
	private String value;
	/**
	 * 标记
	 */
	private String flag;
	/**
	 * 最小电压值
	 */
	private String minVoltage;
	/**
	 * 最小时电压的时间
	 */
	private String minTime;
	/**
	 * 当前电压值
	 */
	private String curVoltage;
	/**
	 * 刻度最小值
	 */
	private int ScaleMinVotage;
	/**
	 * 刻度最大值
	 */
	private int ScaleMaxVotage;
	/**
	 * 默认电压值
	 */
	private String defaultMaxVotage;

	/**
	 * Getters, then setters, run in alphabetical order of field name rather than declaration
	 * order.
	 */
	public String getCurVoltage() {
		return curVoltage;
	}

	public String getDefaultMaxVotage() {
		return defaultMaxVotage;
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

	public String getFlag() {
		return flag;
	}

	public String getMinTime() {
		return minTime;
	}

	public String getMinVoltage() {
		return minVoltage;
	}

	/**
	 * Both scale bounds are ints that read 0 until set, so an unset range is 0 to 0; nothing
	 * checks that the minimum stays below the maximum.
	 */
	public int getScaleMaxVotage() {
		return ScaleMaxVotage;
	}

	public int getScaleMinVotage() {
		return ScaleMinVotage;
	}

	public String getValue() {
		return value;
	}

	public void setCurVoltage(String curVoltage) {
		this.curVoltage = curVoltage;
	}

	public void setDefaultMaxVotage(String defaultMaxVotage) {
		this.defaultMaxVotage = defaultMaxVotage;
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

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setMinTime(String minTime) {
		this.minTime = minTime;
	}

	public void setMinVoltage(String minVoltage) {
		this.minVoltage = minVoltage;
	}

	/**
	 * The capitalized fields ScaleMaxVotage and ScaleMinVotage are assigned without this because
	 * the parameter name differs in its first letter.
	 */
	public void setScaleMaxVotage(int scaleMaxVotage) {
		ScaleMaxVotage = scaleMaxVotage;
	}

	public void setScaleMinVotage(int scaleMinVotage) {
		ScaleMinVotage = scaleMinVotage;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		// Prints all eleven fields in declaration order; the voltage strings appear exactly as
		// stored, with no unit added.
		return "VoltageEntity [errCode=" + errCode + ", errFlag=" + errFlag
				+ ", errMsg=" + errMsg + ", value=" + value + ", flag=" + flag
				+ ", minVoltage=" + minVoltage + ", minTime=" + minTime
				+ ", curVoltage=" + curVoltage + ", ScaleMinVotage="
				+ ScaleMinVotage + ", ScaleMaxVotage=" + ScaleMaxVotage
				+ ", defaultMaxVotage=" + defaultMaxVotage + "]";
	}

}
