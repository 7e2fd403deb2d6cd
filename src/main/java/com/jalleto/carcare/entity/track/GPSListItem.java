/*
 * Holds one GPS sample: a timestamp string, an int speed, and latitude and longitude as doubles.
 * The fields use upper-case names, and each setter takes a lower-case parameter.
 */
package com.jalleto.carcare.entity.track;

public class GPSListItem {
    private String TIME_STAMP;
    /**
     * An int, so speed is whole numbers only.
     */
    private int SPEED;
    private double GPS_LAT;
    private double GPS_LNG;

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

    @Override
    public String toString() {
        return "GPSListItem [TIME_STAMP=" + TIME_STAMP + ", SPEED=" + SPEED + ", GPS_LAT=" + GPS_LAT + ", GPS_LNG=" + GPS_LNG + "]";
    }

}
