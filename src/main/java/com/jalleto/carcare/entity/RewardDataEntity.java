/*
 * Serializable bean for one reward record: a note text, an int count, an int type and a reward
 * time string. RewardItemEntity wraps one of these as an item row.
 */
package com.jalleto.carcare.entity;

import java.io.Serializable;

public class RewardDataEntity implements Serializable{
	
	private String TYPENOTE;
	/**
	 * NUM and TYPE are primitives and read 0 until set.
	 */
	private int NUM;
	private int TYPE;
	private String REWARD_TIME;
	
	public int getNUM() {
		return NUM;
	}
	public String getREWARD_TIME() {
		return REWARD_TIME;
	}
	public int getTYPE() {
		return TYPE;
	}
	public String getTYPENOTE() {
		return TYPENOTE;
	}
	public void setNUM(int nUM) {
		NUM = nUM;
	}
	public void setREWARD_TIME(String rEWARD_TIME) {
		REWARD_TIME = rEWARD_TIME;
	}
	public void setTYPE(int tYPE) {
		TYPE = tYPE;
	}
	public void setTYPENOTE(String tYPENOTE) {
		TYPENOTE = tYPENOTE;
	}
	/**
	 * Prints fields in a different order from their declarations.
	 */
	@Override
	public String toString() {
		return "RewardDataEntity [TYPENOTE=" + TYPENOTE + ", NUM=" + NUM
				+ ", TYPE=" + TYPE + ", REWARD_TIME=" + REWARD_TIME + "]";
	}
	
}
