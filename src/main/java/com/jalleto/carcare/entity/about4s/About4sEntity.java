/*
 * Name, address and distance of one dealer shop, all as strings with getters and setters.
 */
package com.jalleto.carcare.entity.about4s;

/**
 * 4S店
 */
public class About4sEntity {
    private String saleName;
    private String address;
    /**
     * Text, not a number; this class fixes no unit, so parse it or show it as received.
     */
    private String distance;

    public String getSaleName() {
        return saleName;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
