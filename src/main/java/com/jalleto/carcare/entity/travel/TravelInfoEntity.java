/*
 * Holds one record of 23 values as a mutable JavaBean: each private field has a plain getter and
 * setter with no checks, and toString prints every field. The class has no logic of its own, so
 * the code that fills it decides what the values mean. If Gson fills it, as GsonRequest does with
 * the class it is given, JSON keys are matched to field names exactly as written, such as end_time
 * or levelinfo. Renaming a field therefore changes which key it reads. Int and double fields start
 * at 0 and String fields at null until set.
 */
package com.jalleto.carcare.entity.travel;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes that value, and instances serialized
 * before the change then fail to deserialize.
 */
public class TravelInfoEntity implements Serializable {

    private String levelinfo;
    private int mark;
    /**
     * end_time and start_time are kept as raw strings. Nothing here parses or compares them, so
     * their format is whatever the setter was given.
     */
    private String end_time;
    private int flag;
    /**
     * errMsg, errFlag and errCode repeat the error fields of WeiZhangList and WeizhangEntity; this
     * class stores them but never reads or acts on them.
     */
    private String errMsg;
    /**
     * isSpeeding, like isFatigue below, is an int rather than a boolean, so it can hold any value.
     * Nothing here limits it to 0 or 1, and it reads as 0 when never set.
     */
    private int isSpeeding;
    private int max_speed;
    private int smooth;
    private String start_time;
    private double average_speed;
    private double tankpice;
    private int errFlag;
    private int gsensorLimits;
    private int haTimes;
    private int idle_time;
    private double tank;
    private String note;
    private int isFatigue;
    private int brakingTimes;
    private double average_tank;

    private int driving_time;

    private int errCode;
    private double miles;


    public double getAverage_speed() {
        return average_speed;
    }

    public double getAverage_tank() {
        return average_tank;
    }

    public int getBrakingTimes() {
        return brakingTimes;
    }

    public int getDriving_time() {
        return driving_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getErrCode() {
        return errCode;
    }

    public int getErrFlag() {
        return errFlag;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getFlag() {
        return flag;
    }

    public int getGsensorLimits() {
        return gsensorLimits;
    }

    public int getHaTimes() {
        return haTimes;
    }

    public int getIdle_time() {
        return idle_time;
    }

    public int getIsFatigue() {
        return isFatigue;
    }

    public int getIsSpeeding() {
        return isSpeeding;
    }

    public String getLevelinfo() {
        return levelinfo;
    }

    public int getMark() {
        return mark;
    }

    public int getMax_speed() {
        return max_speed;
    }

    public double getMiles() {
        return miles;
    }

    public String getNote() {
        return note;
    }

    public int getSmooth() {
        return smooth;
    }

    public String getStart_time() {
        return start_time;
    }

    public double getTank() {
        return tank;
    }

    public double getTankpice() {
        return tankpice;
    }

    public void setAverage_speed(double average_speed) {
        this.average_speed = average_speed;
    }

    public void setAverage_tank(double average_tank) {
        this.average_tank = average_tank;
    }

    public void setBrakingTimes(int brakingTimes) {
        this.brakingTimes = brakingTimes;
    }

    public void setDriving_time(int driving_time) {
        this.driving_time = driving_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrFlag(int errFlag) {
        this.errFlag = errFlag;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setGsensorLimits(int gsensorLimits) {
        this.gsensorLimits = gsensorLimits;
    }

    public void setHaTimes(int haTimes) {
        this.haTimes = haTimes;
    }

    public void setIdle_time(int idle_time) {
        this.idle_time = idle_time;
    }

    public void setIsFatigue(int isFatigue) {
        this.isFatigue = isFatigue;
    }

    public void setIsSpeeding(int isSpeeding) {
        this.isSpeeding = isSpeeding;
    }

    public void setLevelinfo(String levelinfo) {
        this.levelinfo = levelinfo;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public void setMax_speed(int max_speed) {
        this.max_speed = max_speed;
    }

    public void setMiles(double miles) {
        this.miles = miles;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSmooth(int smooth) {
        this.smooth = smooth;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTank(double tank) {
        this.tank = tank;
    }

    public void setTankpice(double tankpice) {
        this.tankpice = tankpice;
    }

    /**
     * Lists all 23 fields in an order that differs from the declarations. Strings are wrapped in
     * single quotes, so a null prints as 'null', while numbers print bare.
     */
    @Override
    public String toString() {
        return "TravelInfoEntity{" +
                "max_speed=" + max_speed +
                ", smooth=" + smooth +
                ", tankpice=" + tankpice +
                ", gsensorLimits=" + gsensorLimits +
                ", haTimes=" + haTimes +
                ", brakingTimes=" + brakingTimes +
                ", driving_time=" + driving_time +
                ", errCode=" + errCode +
                ", mark=" + mark +
                ", miles=" + miles +
                ", isFatigue=" + isFatigue +
                ", flag=" + flag +
                ", levelinfo='" + levelinfo + '\'' +
                ", end_time='" + end_time + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", isSpeeding=" + isSpeeding +
                ", start_time='" + start_time + '\'' +
                ", average_speed=" + average_speed +
                ", errFlag=" + errFlag +
                ", idle_time=" + idle_time +
                ", tank=" + tank +
                ", note='" + note + '\'' +
                ", average_tank=" + average_tank +
                '}';
    }
}
