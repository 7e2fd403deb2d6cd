/*
 * Pairs an error code, flag and message with a list of TendencyDataEntity records, through plain
 * accessors. toString prints the envelope fields and then the list.
 */
package com.jalleto.carcare.entity.tendency;

import java.util.List;

/**
 * 驾驶倾向实体类
 */
public class TendencyEntity {
    private int errCode;
    private int errFlag;
    private String errMsg;
    /**
     * Null until setInfolist is called, and the given list is stored as it is, not copied.
     */
    private List<TendencyDataEntity> infolist;

    public int getErrCode() {
        return errCode;
    }

    public int getErrFlag() {
        return errFlag;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<TendencyDataEntity> getInfolist() {
        return infolist;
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

    public void setInfolist(List<TendencyDataEntity> infolist) {
        this.infolist = infolist;
    }

    @Override
    public String toString() {
        // The list prints through List.toString, which calls each element's toString, so every
        // record's fields are nested in the output, and a null list prints as null.
        return "TendencyEntity{" +
                "errCode=" + errCode +
                ", errFlag=" + errFlag +
                ", errMsg='" + errMsg + '\'' +
                ", infolist=" + infolist +
                '}';
    }
}
