/*
 * Read-only flag and message reply; it has no setters, so only reflection fills them.
 */
package com.jalleto.carcare.entity.fuel;

public class UpdateDataEntity {
    private int flag;
    private String msg;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
