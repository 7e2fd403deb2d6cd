/*
 * Response envelope with an integer code, a message and a list of CarBrandEntity records. It is
 * not Serializable, and info is null until setInfo runs.
 */
package com.jalleto.carcare.entity.bopaicity;

import java.util.List;

/**获取车品牌
 */
public class MaintainCarBrand {

    private int code;
    private String message;
    private List<CarBrandEntity> info;

    public int getCode() {
        return code;
    }

    public List<CarBrandEntity> getInfo() {
        return info;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(List<CarBrandEntity> info) {
        this.info = info;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
