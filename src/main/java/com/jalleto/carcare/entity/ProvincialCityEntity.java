/*
 * Serializable bean for a location: latitude and longitude strings plus province, city and region
 * names, along with a car brand string. Values are stored exactly as given and are never parsed or
 * validated.
 */
package com.jalleto.carcare.entity;

import java.io.Serializable;

/**
 * 省份城市信息
 */
public class ProvincialCityEntity implements Serializable{

	/**
	 * 经纬度
	 */
	private String gpsLatitude;
	/**
	 * Kept as a string like the latitude, so any numeric use needs parsing by the caller, and a
	 * missing coordinate is null, not zero.
	 */
	private String gpsLongitude;
	
	/**
	 * 省
	 */
	private String province;
	
	/**
	 * 市
	 */
	private String city;
	
	/**
	 * 区
	 */
	private String region;
	/**
	 * 车型
	 */
	private String carBrand;
	public String getCarBrand() {
		return carBrand;
	}

	public void setCarBrand(String carBrand) {
		this.carBrand = carBrand;
	}

	public String getCity() {
		return city;
	}

	public String getGpsLatitude() {
		return gpsLatitude;
	}

	public String getGpsLongitude() {
		return gpsLongitude;
	}

	public String getProvince() {
		return province;
	}

	public String getRegion() {
		return region;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setGpsLatitude(String gpsLatitude) {
		this.gpsLatitude = gpsLatitude;
	}

	public void setGpsLongitude(String gpsLongitude) {
		this.gpsLongitude = gpsLongitude;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	/**
	 * Wraps each value in single quotes, so a field that was never set prints as 'null' inside
	 * quotes.
	 */
	@Override
	public String toString() {
		return "ProvincialCityEntity{" +
				"gpsLatitude='" + gpsLatitude + '\'' +
				", gpsLongitude='" + gpsLongitude + '\'' +
				", province='" + province + '\'' +
				", city='" + city + '\'' +
				", region='" + region + '\'' +
				", carBrand='" + carBrand + '\'' +
				'}';
	}
}
