/*
 * Serializable record of one traffic violation with plain getters and setters; nothing is
 * validated or converted.
 */
package com.jalleto.carcare.entity.Illegal;

import java.io.Serializable;

/**
 * One violation: date is a timestamp in seconds, point the licence points, money the fine.
 */
public class Info implements Serializable {
    /**
     * Seconds kept as text: parse to long and multiply by 1000 for a millisecond value, e.g.
     * 1500000000 becomes 1500000000000.
     */
    private String date;
    private String address;
    private String detail;
    /**
     * point and money are whole numbers and stay 0 until set.
     */
    private int point;
    private int money;

    public String getDate() {
        return date;
    }

    public String getAddress() {
        return address;
    }

    public String getDetail() {
        return detail;
    }

    public int getPoint() {
        return point;
    }

    public int getMoney() {
        return money;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
