/*
 * Plain serializable data holder for one category: an id, a name, a level, a unit string, a usage
 * amount, a string flag and a nested list of SelectionEntity options. Values move in and out only
 * through paired getters and setters that do no checks, and toString prints every field, including
 * the nested list.
 */
package com.jalleto.carcare.entity.bopaiware;

import java.io.Serializable;
import java.util.List;

public class CategoriesEntity implements Serializable{
	private int categoryId;
	private String categoryName;
	private int requireLevel;
	private String unit;
	private int usageAmount;
	/**
	 * setSelection stores the list reference as given and getSelection returns that same
	 * reference, so a change made through either side is seen by both.
	 */
	private List<SelectionEntity> selection;
	
	
	public int getCategoryId() {
		return categoryId;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public String getFlagMoney() {
		return flagMoney;
	}
	public int getRequireLevel() {
		return requireLevel;
	}
	public List<SelectionEntity> getSelection() {
		return selection;
	}
	public String getUnit() {
		return unit;
	}
	public int getUsageAmount() {
		return usageAmount;
	}
	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public void setFlagMoney(String flagMoney) {
		this.flagMoney = flagMoney;
	}
	public void setRequireLevel(int requireLevel) {
		this.requireLevel = requireLevel;
	}
	public void setSelection(List<SelectionEntity> selection) {
		this.selection = selection;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public void setUsageAmount(int usageAmount) {
		this.usageAmount = usageAmount;
	}
	/**
	 * Declared after its accessors, but Java resolves fields regardless of position, so
	 * getFlagMoney and setFlagMoney above still use it.
	 */
	private String flagMoney;
	/**
	 * A null list or string prints as "null" through string concatenation instead of throwing.
	 */
	@Override
	public String toString() {
		return "CategoriesEntity{" +
				"categoryId=" + categoryId +
				", categoryName='" + categoryName + '\'' +
				", requireLevel=" + requireLevel +
				", unit='" + unit + '\'' +
				", usageAmount=" + usageAmount +
				", selection=" + selection +
				", flagMoney='" + flagMoney + '\'' +
				'}';
	}
}
