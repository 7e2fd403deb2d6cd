/*
 * Response envelope with an integer code, a message and a list of InfoEntity items. Because
 * nothing is imported, InfoEntity is the class of that name in this same package, not the ones in
 * bopaigetmoney or bopaiorder.
 */
package com.jalleto.carcare.entity.bopaicity;

import java.util.List;

/**
 * 获取城市名以及ID的类
 */
public class MaintainCity {

    private int code;
    private String message;

    private List<InfoEntity> info;

    public int getCode() {
        return code;
    }

    public List<InfoEntity> getInfo() {
        return info;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(List<InfoEntity> info) {
        this.info = info;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
