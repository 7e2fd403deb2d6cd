/*
 * Plain reply holder of an int code and a message string, with getters and setters.
 */
package com.jalleto.carcare.entity.bopaiaddress;

public class LogEntity {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
