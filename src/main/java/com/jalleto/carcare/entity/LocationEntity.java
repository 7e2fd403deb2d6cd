/*
 * Position reply: status fields, coordinates as strings and a code string, each with a getter and
 * a setter.
 */
package com.jalleto.carcare.entity;

/**
 * Latest car position; lat and lng are decimal degrees as text. Read through Gson and fastjson.
 */
public class LocationEntity {
    private int errCode;
    private int errFlag;
    private String errMsg;
    /**
     * Convert before use: Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on an empty or non-numeric string, e.g. "30.5" gives 30.5.
     */
    private String lat;
    private String lng;
    /**
     * code is carried as given; this class gives it no meaning.
     */
    private String code;

    public int getErrCode() {
        return errCode;
    }

    public int getErrFlag() {
        return errFlag;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getCode() {
        return code;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrFlag(int errFlag) {
        this.errFlag = errFlag;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
