/*
 * Carries an error code, flag and message together with two lists, one of GPS samples and one of
 * sensor events. Both lists are declared as the concrete ArrayList type.
 */
package com.jalleto.carcare.entity.track;

import java.util.ArrayList;

public class TrackEntity {
    private int errCode;
    private int errFlag;
    private String errMsg;
    /**
     * Null until setGpsList is called, and the given list is stored as it is, not copied.
     */
    private ArrayList<GPSListItem> gpsList;
    /**
     * Holds sensor events separately from gpsList, and nothing here pairs the two lists by
     * timestamp.
     */
    private ArrayList<GsenssorListitem> gsensor;

    public int getErrCode() {
        return errCode;
    }

    public int getErrFlag() {
        return errFlag;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public ArrayList<GPSListItem> getGpsList() {
        return gpsList;
    }

    public ArrayList<GsenssorListitem> getGsensor() {
        return gsensor;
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

    public void setGpsList(ArrayList<GPSListItem> gpsList) {
        this.gpsList = gpsList;
    }

    public void setGsensor(ArrayList<GsenssorListitem> gsensor) {
        this.gsensor = gsensor;
    }

    @Override
    public String toString() {
        // Each list prints through ArrayList.toString, which calls every element's toString, so a
        // long track produces a long string.
        return "TrackEntity [errCode=" + errCode + ", errFlag=" + errFlag + ", errMsg=" + errMsg + ", gpsList=" + gpsList + ", gsensor=" + gsensor + "]";
    }

}
