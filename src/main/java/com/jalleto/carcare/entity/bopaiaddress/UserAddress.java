/*
 * Serializable response envelope with a list of AddressEnriry items, a message and an integer
 * code, exposed through plain getters and setters.
 */
package com.jalleto.carcare.entity.bopaiaddress;

import java.io.Serializable;
import java.util.List;

public class UserAddress implements Serializable {

    private List<AddressEnriry> info;
    private String message;
    private int code;

    public int getCode() {
        return code;
    }

    public List<AddressEnriry> getInfo() {
        return info;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(List<AddressEnriry> info) {
        this.info = info;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Built by string concatenation, so the list prints through each item's own toString, and
        // a null message prints as 'null' inside the quotes.
        return "UserAddress{" +
                "info=" + info +
                ", message='" + message + '\'' +
                ", code=" + code +
                '}';
    }
}
