/*
 * Response envelope with an integer code, a message and a list of CarCCEntity records. It is not
 * Serializable, and info stays null until it is set.
 */
package com.jalleto.carcare.entity.bopaicity;

import java.util.List;

public class MaintainCarCC {

    private int code;
    private String message;
    private List<CarCCEntity> info;

    public int getCode() {
        return code;
    }

    public List<CarCCEntity> getInfo() {
        return info;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(List<CarCCEntity> info) {
        this.info = info;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
