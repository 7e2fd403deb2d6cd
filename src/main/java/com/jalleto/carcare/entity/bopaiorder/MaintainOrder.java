/*
 * Response envelope with an integer code, a message and a list of OrderEntity records. It is not
 * Serializable, and info is null until setInfo runs.
 */
package com.jalleto.carcare.entity.bopaiorder;

import java.util.List;

/**返回的实体类
 */
public class MaintainOrder {

    private int code;
    private String message;
    private List<OrderEntity> info;

    public int getCode() {
        return code;
    }

    public List<OrderEntity> getInfo() {
        return info;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(List<OrderEntity> info) {
        this.info = info;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
