/*
 * Mutable pair of int codes for one calendar day; both start at 0, and this class gives them no
 * meaning.
 */
package com.jalleto.carcare.entity;

/**
 * One day of the trip calendar.
 */
public class CountDateType {
    private int status;
    private int drivingMark;

    public int getStatus() {
        return status;
    }

    public int getDrivingMark() {
        return drivingMark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDrivingMark(int drivingMark) {
        this.drivingMark = drivingMark;
    }
}
