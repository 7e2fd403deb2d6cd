/*
 * Describes one fuel log entry: fuel amounts, mileage and record counters, station name, gps text,
 * date, label, cost and vehicle data. It is Serializable, so instances can pass through default
 * Java serialization, and all state lives in plain fields behind getters, setters and a toString,
 * with nothing computed or checked.
 */
package com.jalleto.carcare.entity.fuel;

import java.io.Serializable;

public class FuelLogListEntity implements Serializable {

    /**
     * newFuel and oldFuel, and newRecords and oldRecords, come in pairs that are stored
     * independently; nothing here keeps them consistent with each other or with lastfuel and
     * lastmiles.
     */
    private double newFuel;
    private double lastfuel;
    /**
     * Location is kept as a single String, so any coordinate parsing happens outside this class.
     */
    private String gps;
    private int newRecords;
    private int lastmiles;
    /**
     * Primitive numeric fields default to 0 or 0.0 when never set, so a zero may mean either unset
     * or a real zero.
     */
    private int id;
    private double oldFuel;
    private String gStationName;
    /**
     * The date is a String, not a date type, so no format is enforced here.
     */
    private String cdt;//加油日期
    private String fuelLabel;//加油标签
    private int oldRecords;
    private double fuelPrice;//加油费用
    private String vehicleData;//车型信息
    private int total;


    public String getCdt() {
        return cdt;
    }

    public String getFuelLabel() {
        return fuelLabel;
    }

    public double getFuelPrice() {
        return fuelPrice;
    }

    public String getGps() {
        return gps;
    }

    public int getId() {
        return id;
    }

    public double getLastfuel() {
        return lastfuel;
    }

    public int getLastmiles() {
        return lastmiles;
    }

    public double getNewFuel() {
        return newFuel;
    }

    public int getNewRecords() {
        return newRecords;
    }

    public double getOldFuel() {
        return oldFuel;
    }

    public int getOldRecords() {
        return oldRecords;
    }

    public int getTotal() {
        return total;
    }

    public String getVehicleData() {
        return vehicleData;
    }

    /**
     * The accessor keeps the field's lowercase g right after get, as in getgStationName and
     * setgStationName; renaming the field changes the accessor names callers use.
     */
    public String getgStationName() {
        return gStationName;
    }

    public void setCdt(String cdt) {
        this.cdt = cdt;
    }

    public void setFuelLabel(String fuelLabel) {
        this.fuelLabel = fuelLabel;
    }

    public void setFuelPrice(double fuelPrice) {
        this.fuelPrice = fuelPrice;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastfuel(double lastfuel) {
        this.lastfuel = lastfuel;
    }

    public void setLastmiles(int lastmiles) {
        this.lastmiles = lastmiles;
    }

    public void setNewFuel(double newFuel) {
        this.newFuel = newFuel;
    }

    public void setNewRecords(int newRecords) {
        this.newRecords = newRecords;
    }

    public void setOldFuel(double oldFuel) {
        this.oldFuel = oldFuel;
    }

    public void setOldRecords(int oldRecords) {
        this.oldRecords = oldRecords;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVehicleData(String vehicleData) {
        this.vehicleData = vehicleData;
    }

    public void setgStationName(String gStationName) {
        this.gStationName = gStationName;
    }

    @Override
    public String toString() {
        return "FuelLogListEntity{" +
                "newFuel=" + newFuel +
                ", lastfuel=" + lastfuel +
                ", gps='" + gps + '\'' +
                ", newRecords=" + newRecords +
                ", lastmiles=" + lastmiles +
                ", id=" + id +
                ", oldFuel=" + oldFuel +
                ", gStationName='" + gStationName + '\'' +
                ", cdt='" + cdt + '\'' +
                ", fuelLabel='" + fuelLabel + '\'' +
                ", oldRecords=" + oldRecords +
                ", fuelPrice=" + fuelPrice +
                ", vehicleData='" + vehicleData + '\'' +
                ", total=" + total +
                '}';
    }
}
