/*
 * Pairs a city string and a bnum string with a float price; these start as null and 0.0 until they
 * are set.
 */
package com.jalleto.carcare.entity;

public class OilEntity {

	private String city;
	private String bnum;
	private float price;

	public String getBnum() {
		return bnum;
	}

	public String getCity() {
		return city;
	}

	public float getPrice() {
		return price;
	}

	public void setBnum(String bnum) {
		this.bnum = bnum;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	/**
	 * Concatenation turns a null city or bnum into the text null, and shows a price of 6.5f as
	 * 6.5.
	 */
	@Override
	public String toString() {
		return "OilEntity [city=" + city + ", bnum=" + bnum + ", price" + price
				+ "]";
	}

}
