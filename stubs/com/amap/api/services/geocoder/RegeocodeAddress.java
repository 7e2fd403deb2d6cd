/*
 * Stand-in for the AMap search SDK's RegeocodeAddress: the address GeocodeSearch makes for a
 * point (see there).
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String province;
    private final String city;
    private final String cityCode;
    private final List<RegeocodeRoad> roads = new ArrayList<RegeocodeRoad>();
    private final StreetNumber streetNumber;

    RegeocodeAddress(String province, String city, String cityCode, String road, String number) {
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.roads.add(new RegeocodeRoad(road));
        this.streetNumber = new StreetNumber(number);
        this.formatAddress = (province.equals(city) ? "" : province) + city + road + number;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /** District: the stand-in has no district map, so this is empty. */
    public String getDistrict() {
        return "";
    }

    public String getCityCode() {
        return cityCode;
    }

    public List<RegeocodeRoad> getRoads() {
        return roads;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }

    /** Points of interest nearby: the stand-in knows none. */
    public List<PoiItem> getPois() {
        return new ArrayList<PoiItem>();
    }
}
