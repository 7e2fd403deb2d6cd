/*
 * Returns a list of ListEntity items, a type from this same package since no import names it,
 * together with the error code, flag and message.
 */
package com.jalleto.carcare.entity.geofence;

import java.util.List;

public class ElectronicFenceEntity {

    private int errCode;
    private int errFlag;
    private String errMsg;
    /**
     * Stored and returned as the same reference; a null list prints as null in toString.
     */
    private List<ListEntity> list;

    public int getErrCode() {
        return errCode;
    }

    public int getErrFlag() {
        return errFlag;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<ListEntity> getList() {
        return list;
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

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * Lists the error fields first, then the list through its own toString.
     */
    @Override
    public String toString() {
        return "ElectronicFenceEntity{" +
                "errCode=" + errCode +
                ", errFlag=" + errFlag +
                ", errMsg='" + errMsg + '\'' +
                ", list=" + list +
                '}';
    }
}
