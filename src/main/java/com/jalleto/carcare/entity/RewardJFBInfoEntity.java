/*
 * Describes one record with an integer info_id, type, num and status, plus a typeNote and two time
 * values kept as plain strings. Every field has a matching getter and setter.
 */
package com.jalleto.carcare.entity;

public class RewardJFBInfoEntity {
	private int info_id;
	private int type;
	private String typeNote;
	/**
	 * end_time and remian_time are stored as the text given; no parsing or comparison happens
	 * here, so their format is whatever the caller supplies.
	 */
	private String end_time;
	private String remian_time;
	/**
	 * num and status are unchecked ints and default to 0 when they are never set.
	 */
	private int num;
	private int status;

	public String getEnd_time() {
		return end_time;
	}

	public int getInfo_id() {
		return info_id;
	}

	public int getNum() {
		return num;
	}

	public String getRemian_time() {
		return remian_time;
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public String getTypeNote() {
		return typeNote;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setInfo_id(int info_id) {
		this.info_id = info_id;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setRemian_time(String remian_time) {
		this.remian_time = remian_time;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTypeNote(String typeNote) {
		this.typeNote = typeNote;
	}

	/**
	 * Lists every field in declaration order, and a null string is shown as null.
	 */
	@Override
	public String toString() {
		return "RewardJFBInfoEntity [info_id=" + info_id + ", type=" + type
				+ ", typeNote=" + typeNote + ", end_time=" + end_time
				+ ", remian_time=" + remian_time + ", num=" + num + ", status="
				+ status + "]";
	}

}
