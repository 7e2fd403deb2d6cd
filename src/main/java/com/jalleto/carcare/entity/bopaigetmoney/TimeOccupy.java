/*
 * Response envelope with an integer code, a message and a single TimeInfo whose occupyId is the
 * payload. Unlike the list-based envelopes, info is one object and stays null until set.
 */
package com.jalleto.carcare.entity.bopaigetmoney;

import java.io.Serializable;

/**用于获得时间对象是否被占用
 */
public class TimeOccupy implements Serializable {

    private int code;
    private String message;
    private TimeInfo info;

    public int getCode() {
        return code;
    }

    public TimeInfo getInfo() {
        return info;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(TimeInfo info) {
        this.info = info;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
