/*
 * Series reply: status fields plus a list of ModelEntity; items is null until filled, so check it
 * before iterating.
 */
package com.jalleto.carcare.entity;

import java.util.List;

public class ModelRootEntity {
    private int errFlag;
    private String errMsg;
    private List<ModelEntity> items;

    public int getErrFlag() {
        return errFlag;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<ModelEntity> getItems() {
        return items;
    }
}
