/*
 * Reply holder of an int code, a message and an info object of this package's InfoEntity type;
 * info stays null until set.
 */
package com.jalleto.carcare.entity.bopaigetmoney;

public class CheckPrice {
    private int code;
    private String message;
    private InfoEntity info;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public InfoEntity getInfo() {
        return info;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setInfo(InfoEntity info) {
        this.info = info;
    }
}
