/*
 * Holds an integer status and a last-use date kept as a string; both stay at their defaults, 0 and
 * null, until set, and the bean is Serializable.
 */
package com.jalleto.carcare.entity.State;

import java.io.Serializable;

/**代表可用状态
 *
 */
public class Status implements Serializable {

    private int STATUS;
    private String lastUseDate;  //最早被占用的时间

    /*获取最早被占用的时间*/
    public String getLastUseDate() {
        return lastUseDate;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setLastUseDate(String lastUseDate) {
        this.lastUseDate = lastUseDate;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }
}
