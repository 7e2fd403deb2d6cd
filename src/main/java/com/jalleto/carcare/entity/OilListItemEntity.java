/*
 * Holds an oil type and its price, both as strings, so the price stays as the text it was given
 * rather than a number.
 */
package com.jalleto.carcare.entity;

public class OilListItemEntity {

	private String oilType;
	private String oilPrice;

	/**
	 * This is the only constructor, so every instance needs both values up front, and either may
	 * be null.
	 */
	public OilListItemEntity(String oilType, String oilPrice) {
		this.oilType = oilType;
		this.oilPrice = oilPrice;
	}

	public String getOilPrice() {
		return oilPrice;
	}

	public String getOilType() {
		return oilType;
	}

	public void setOilPrice(String oilPrice) {
		this.oilPrice = oilPrice;
	}

	public void setOilType(String oilType) {
		this.oilType = oilType;
	}

}
