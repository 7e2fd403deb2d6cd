/*
 * Groups a province name, its province_code and an ArrayList of City values, exposed through
 * getters and setters.
 */
package com.jalleto.carcare.entity;

import java.util.ArrayList;

public class ProvinceEntity {

	/**
	 * These three fields have package access, so classes in this package can read or change them
	 * without going through the accessors.
	 */
	String province;
	String province_code;
	ArrayList<City> citys;

	public ArrayList<City> getCitys() {
		return citys;
	}

	public String getProvince() {
		return province;
	}

	public String getProvince_code() {
		return province_code;
	}

	public void setCitys(ArrayList<City> citys) {
		this.citys = citys;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setProvince_code(String province_code) {
		this.province_code = province_code;
	}

	/**
	 * A null citys prints as null; otherwise each City's own toString fills the brackets.
	 */
	@Override
	public String toString() {
		return "ProvinceEntity [province=" + province + ", province_code="
				+ province_code + ", citys=" + citys + "]";
	}
}
