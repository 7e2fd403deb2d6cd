package com.jalleto.carcare.entity.bopaimydata;

import java.io.Serializable;

/**
 * Name, phone and address of the last paid order, kept in the cache for the next order.
 */
public class UserInfoAddress implements Serializable {
    private String userName;
    private String userPhone;
    private String userAddress;
    private String cityId;

    public UserInfoAddress(String userName, String userPhone, String userAddress, String cityId) {
        this.userName = userName;
        this.userPhone = userPhone;
        this.userAddress = userAddress;
        this.cityId = cityId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getCityId() {
        return cityId;
    }
}
