/*
 * Carries yesterday's and this month's parking time, driving time and mileage as six plain fields
 * with getters and setters, and nothing is computed or checked here. It implements Serializable,
 * so an instance can go through standard Java serialization, and it is held as the info payload of
 * UserInfoSurplusReward. toString prints all six fields in declaration order.
 */
package com.jalleto.carcare.entity.surplus_reward;

import java.io.Serializable;

/**
 * 余额奖励
 */
public class InfoEntity implements Serializable {
    //昨日停车时长
    private int yParkingTimes;
    //本月总里程
    private int mMiles;
    //本月停车时长
    private int mParkingTimes;
    //昨日行驶时长
    private int yDriveTimes;
    //本月行驶时长
    private int mDriveTimes;
    //昨日里程
    private double yMiles;

    public int getmDriveTimes() {
        return mDriveTimes;
    }

    public int getmMiles() {
        return mMiles;
    }

    public int getmParkingTimes() {
        return mParkingTimes;
    }

    public int getyDriveTimes() {
        return yDriveTimes;
    }

    /**
     * Yesterday's mileage is a double and keeps fractions, while the month total mMiles is an int
     * and holds whole numbers only.
     */
    public double getyMiles() {
        return yMiles;
    }

    public int getyParkingTimes() {
        return yParkingTimes;
    }

    public void setmDriveTimes(int mDriveTimes) {
        this.mDriveTimes = mDriveTimes;
    }

    public void setmMiles(int mMiles) {
        this.mMiles = mMiles;
    }

    public void setmParkingTimes(int mParkingTimes) {
        this.mParkingTimes = mParkingTimes;
    }

    public void setyDriveTimes(int yDriveTimes) {
        this.yDriveTimes = yDriveTimes;
    }

    public void setyMiles(double yMiles) {
        this.yMiles = yMiles;
    }

    public void setyParkingTimes(int yParkingTimes) {
        this.yParkingTimes = yParkingTimes;
    }

    @Override
    public String toString() {
        return "InfoEntity{" +
                "yParkingTimes=" + yParkingTimes +
                ", mMiles=" + mMiles +
                ", mParkingTimes=" + mParkingTimes +
                ", yDriveTimes=" + yDriveTimes +
                ", mDriveTimes=" + mDriveTimes +
                ", yMiles=" + yMiles +
                '}';
    }
}
