/*
 * Serializable bean describing a user's car, the single object carried in MaintainCarJudge.info.
 * It holds ten fields: car type id, icon URL and name, city id and name, purchase time, the
 * mileage, time and type of the last maintenance, and a user id. Each setter stores its argument
 * unchanged and each getter returns it, so no field is validated or derived from another. The
 * class checks no link between the ids and the names beside them, so a caller that changes
 * bopaiCarTypeID must also update bopaiCarTypeName and the icon URL itself.
 */
package com.jalleto.carcare.entity.bopaicity;

import java.io.Serializable;

/**
 * 用户爱车信息的返回
 */
public class CarJudgeEntity implements Serializable {

    private int bopaiCarTypeID;
    private String bopaiCarTypeIconURL;
    private String bopaiCarTypeName;
    /**
     * City id is an int here, while OrderEntity keeps cityId as a String, so comparing the two
     * needs a conversion.
     */
    private int bopaiCityID;
    private String bopaiCityName;
    /**
     * Purchase time is a String, so this class enforces no date format.
     */
    private String carBuyTime;
    /**
     * Whole-number int mileage, 0 until set; a fractional reading cannot be stored.
     */
    private int lastMaintenanceMile;
    /**
     * Also a String, so it is kept with no format check, like carBuyTime.
     */
    private String lastMaintenanceTime;
    /**
     * Int code whose values are not defined in this class.
     */
    private int lastMaintenanceType;
    /**
     * Spelled in lower case, unlike the other ID fields, so its accessors are getUserid and
     * setUserid.
     */
    private int userid;

    public int getBopaiCarTypeID() {
        return bopaiCarTypeID;
    }

    public String getBopaiCarTypeIconURL() {
        return bopaiCarTypeIconURL;
    }

    public String getBopaiCarTypeName() {
        return bopaiCarTypeName;
    }

    public int getBopaiCityID() {
        return bopaiCityID;
    }

    public String getBopaiCityName() {
        return bopaiCityName;
    }

    public String getCarBuyTime() {
        return carBuyTime;
    }

    public int getLastMaintenanceMile() {
        return lastMaintenanceMile;
    }

    public String getLastMaintenanceTime() {
        return lastMaintenanceTime;
    }

    public int getLastMaintenanceType() {
        return lastMaintenanceType;
    }

    public int getUserid() {
        return userid;
    }

    public void setBopaiCarTypeID(int bopaiCarTypeID) {
        this.bopaiCarTypeID = bopaiCarTypeID;
    }

    public void setBopaiCarTypeIconURL(String bopaiCarTypeIconURL) {
        this.bopaiCarTypeIconURL = bopaiCarTypeIconURL;
    }

    public void setBopaiCarTypeName(String bopaiCarTypeName) {
        this.bopaiCarTypeName = bopaiCarTypeName;
    }

    public void setBopaiCityID(int bopaiCityID) {
        this.bopaiCityID = bopaiCityID;
    }

    public void setBopaiCityName(String bopaiCityName) {
        this.bopaiCityName = bopaiCityName;
    }

    public void setCarBuyTime(String carBuyTime) {
        this.carBuyTime = carBuyTime;
    }

    public void setLastMaintenanceMile(int lastMaintenanceMile) {
        this.lastMaintenanceMile = lastMaintenanceMile;
    }

    public void setLastMaintenanceTime(String lastMaintenanceTime) {
        this.lastMaintenanceTime = lastMaintenanceTime;
    }

    public void setLastMaintenanceType(int lastMaintenanceType) {
        this.lastMaintenanceType = lastMaintenanceType;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Lists all ten fields, with numbers printed bare and strings in single quotes.
        return "CarJudgeEntity{" +
                "bopaiCarTypeID=" + bopaiCarTypeID +
                ", bopaiCarTypeIconURL='" + bopaiCarTypeIconURL + '\'' +
                ", bopaiCarTypeName='" + bopaiCarTypeName + '\'' +
                ", bopaiCityID=" + bopaiCityID +
                ", bopaiCityName='" + bopaiCityName + '\'' +
                ", carBuyTime='" + carBuyTime + '\'' +
                ", lastMaintenanceMile=" + lastMaintenanceMile +
                ", lastMaintenanceTime='" + lastMaintenanceTime + '\'' +
                ", lastMaintenanceType=" + lastMaintenanceType +
                ", userid=" + userid +
                '}';
    }
}
