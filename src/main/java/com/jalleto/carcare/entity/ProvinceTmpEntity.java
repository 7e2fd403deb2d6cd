/*
 * Holds a string result code, a reason, and a TreeMap from string keys to ProvinceEntity values,
 * each reached through plain accessors.
 */
package com.jalleto.carcare.entity;

import java.util.TreeMap;

public class ProvinceTmpEntity {
	/** 结果码 */
	private String resultcode;
	private String reason;
	/**
	 * TreeMap keeps its keys in natural String order, so iteration is sorted as text: the keys
	 * "10", "2" and "9" come out in that order, not in numeric order.
	 */
	private TreeMap<String, ProvinceEntity> result;

	public String getReason() {
		return reason;
	}

	public TreeMap<String, ProvinceEntity> getResult() {
		return result;
	}

	public String getResultcode() {
		return resultcode;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setResult(TreeMap<String, ProvinceEntity> result) {
		this.result = result;
	}

	public void setResultcode(String resultcode) {
		this.resultcode = resultcode;
	}

	@Override
	public String toString() {
		return "ProvinceTmpEntity [resultcode=" + reason + ", result="
				+ result + ", result=" + result + "]";
	}

}
