/*
 * Brand-list reply: errFlag and errMsg carry the status, and list maps a letter key to the brands
 * filed under it.
 */
package com.jalleto.carcare.entity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Brands grouped under their initial letter.
 */
public class BrandRootEntity {
    private int errFlag;
    private String errMsg;
    /**
     * A plain Map promises no key order, so sort the keys before showing them if order matters.
     */
    private Map<String, ArrayList<BrandEntity>> list;

    public int getErrFlag() {
        return errFlag;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public Map<String, ArrayList<BrandEntity>> getList() {
        return list;
    }

    public void setErrFlag(int errFlag) {
        this.errFlag = errFlag;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setList(Map<String, ArrayList<BrandEntity>> list) {
        this.list = list;
    }
}
