/*
 * Response envelope with an integer code, a message and a list of CarModelEntity records. It is
 * not Serializable, and info stays null until set.
 */
package com.jalleto.carcare.entity.bopaicity;

import java.util.List;

public class MaintainCarModel {

    private int code;
    private String message;
    private List<CarModelEntity> info;

    public int getCode() {
        return code;
    }

    public List<CarModelEntity> getInfo() {
        return info;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(List<CarModelEntity> info) {
        this.info = info;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
