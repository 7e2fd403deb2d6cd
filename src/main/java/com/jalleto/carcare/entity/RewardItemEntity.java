/*
 * Row model for a list with two kinds of rows: ITEM rows carry a RewardDataEntity and SECTION rows
 * carry header text. itemType tells which of the two fields is filled.
 */
package com.jalleto.carcare.entity;

//构造适配器所需的数据集合
public class RewardItemEntity {
	public static final int ITEM=0;
	public static final int SECTION=1;
	
	public int itemType;//数非1即0;
	public RewardDataEntity rewardDataEntity;
	public String sectiontext;
	public int getItemType() {
		return itemType;
	}
	public RewardDataEntity getRewardDataEntity() {
		return rewardDataEntity;
	}
	public String getSectiontext() {
		return sectiontext;
	}
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
	public void setRewardDataEntity(RewardDataEntity rewardDataEntity) {
		this.rewardDataEntity = rewardDataEntity;
	}
	public void setSectiontext(String sectiontext) {
		this.sectiontext = sectiontext;
	}
	/**
	 * Leaves sectiontext null; the type is stored unchecked, so callers should pass ITEM with this
	 * form.
	 */
	public RewardItemEntity(int itemType,RewardDataEntity rewardDataEntity) {
		super();
		this.itemType = itemType;
		this.rewardDataEntity = rewardDataEntity;
	}
	/**
	 * Leaves rewardDataEntity null, so readers must check itemType before using it.
	 */
	public RewardItemEntity(int itemType,String sectiontext) {
		super();
		this.itemType = itemType;
		this.sectiontext= sectiontext;
	}
	
}
