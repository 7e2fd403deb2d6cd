/*
 * Wraps a list of fuel log entries with the shared error code, message and flag; the list
 * reference is stored and returned as given.
 */
package com.jalleto.carcare.entity.fuel;

import java.util.List;

public class FuelLogEntity {

    /**
     * Stays null until set, and toString then prints null for it.
     */
    private List<FuelLogListEntity> fuelLogList;
    private String errMsg;
    private int errCode;
    private int errFlag;

    public int getErrCode() {
        return errCode;
    }

    public int getErrFlag() {
        return errFlag;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<FuelLogListEntity> getFuelLogList() {
        return fuelLogList;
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

    public void setFuelLogList(List<FuelLogListEntity> fuelLogList) {
        this.fuelLogList = fuelLogList;
    }

    /**
     * Prints the list through its own toString, which calls FuelLogListEntity.toString for each
     * entry, so the output grows with the list length.
     */
    @Override
    public String toString() {
        return "FuelLogEntity{" +
                "fuelLogList=" + fuelLogList +
                ", errMsg='" + errMsg + '\'' +
                ", errCode=" + errCode +
                ", errFlag=" + errFlag +
                '}';
    }
}
