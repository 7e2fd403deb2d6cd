/*
 * Month calendar reply: a status pair plus a sorted map from each day key to that day's
 * CountDateType.
 */
package com.jalleto.carcare.entity;

import java.util.TreeMap;

/**
 * Trip calendar of one month, keyed by yyyy-MM-dd.
 */
public class CalendarEntity {
    private int errFlag;
    private String errMsg;
    /**
     * TreeMap keeps keys in string order, which for zero-padded year-month-day text is also
     * calendar order.
     */
    private TreeMap<String, CountDateType> info;

    public int getErrFlag() {
        return errFlag;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public TreeMap<String, CountDateType> getInfo() {
        return info;
    }

    public void setErrFlag(int errFlag) {
        this.errFlag = errFlag;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setInfo(TreeMap<String, CountDateType> info) {
        this.info = info;
    }
}
