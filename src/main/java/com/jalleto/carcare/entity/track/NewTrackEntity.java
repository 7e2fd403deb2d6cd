/*
 * Merges the fields of a GPS sample with a type string into one record. The constructor sets all
 * five fields, and setters can change them afterwards.
 */
package com.jalleto.carcare.entity.track;

public class NewTrackEntity {
    private String TIME_STAMP;
    private int SPEED;
    private double GPS_LAT;
    private double GPS_LNG;
    private String type;

    /**
     * Because a constructor is declared, Java adds no no-argument constructor. Latitude comes
     * before longitude, and since both are doubles, swapping them still compiles but stores the
     * position transposed.
     */
    public NewTrackEntity(String timestamp, int speed, double lat, double lng, String type) {
        this.TIME_STAMP = timestamp;
        this.SPEED = speed;
        this.GPS_LAT = lat;
        this.GPS_LNG = lng;
        this.type = type;
    }

    public double getGPS_LAT() {
        return GPS_LAT;
    }

    public double getGPS_LNG() {
        return GPS_LNG;
    }

    public int getSPEED() {
        return SPEED;
    }

    public String getTIME_STAMP() {
        return TIME_STAMP;
    }

    public String getType() {
        return type;
    }

    public void setGPS_LAT(double gps_lat) {
        this.GPS_LAT = gps_lat;
    }

    public void setGPS_LNG(double gps_lng) {
        this.GPS_LNG = gps_lng;
    }

    public void setSPEED(int speed) {
        this.SPEED = speed;
    }

    public void setTIME_STAMP(String time_stamp) {
        this.TIME_STAMP = time_stamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "NewTrackEntity [TIME_STAMP=" + TIME_STAMP + ", SPEED=" + SPEED + ", GPS_LAT=" + GPS_LAT + ", GPS_LNG=" + GPS_LNG + ", type=" + type + "]";
    }

}
