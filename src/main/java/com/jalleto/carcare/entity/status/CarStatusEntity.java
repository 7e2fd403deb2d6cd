/*
 * Holds a car status snapshot, total mileage, voltage, remaining fuel and endurance range, plus
 * the error code, flag and message. Every measurement is a String, so units and number parsing are
 * left to callers and nothing is range checked.
 */
package com.jalleto.carcare.entity.status;

public class CarStatusEntity {

    private int errCode;
    private int errFlag;
    private String errMsg;
    /**
     * These four measurement fields are printed without quotes in toString, unlike errMsg, so a
     * null value and the text null look the same.
     */
    private String carMiles;//总里程
    private String voltage;//电压
    private String remainFuel;//剩余油量（L）
    private String enduranceMileage;//续航里程 (KM)

    public String getCarMiles() {
        return carMiles;
    }

    public String getEnduranceMileage() {
        return enduranceMileage;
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

    public String getRemainFuel() {
        return remainFuel;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setCarMiles(String carMiles) {
        this.carMiles = carMiles;
    }

    public void setEnduranceMileage(String enduranceMileage) {
        this.enduranceMileage = enduranceMileage;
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

    public void setRemainFuel(String remainFuel) {
        this.remainFuel = remainFuel;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    /**
     * The order differs from the getter order: error fields first, then miles, voltage, fuel and
     * range.
     */
    @Override
    public String toString() {
        return "CarStatusEntity{" +
                "errCode=" + errCode +
                ", errFlag=" + errFlag +
                ", errMsg='" + errMsg + '\'' +
                ", carMiles=" + carMiles +
                ", voltage=" + voltage +
                ", remainFuel=" + remainFuel +
                ", enduranceMileage=" + enduranceMileage +
                '}';
    }
}
