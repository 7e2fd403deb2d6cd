/*
 * Serializable city id and name with plain getters and setters; they stay 0 and null until set.
 */
package com.jalleto.carcare.entity.bopaicity;

import java.io.Serializable;

/**
 * 城市
 */
public class InfoEntity implements Serializable {
    private int cityId;
    private String cityName;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
