/*
 * Serializable safe zone: id, name, radius, centre coordinates as doubles and a creation-time
 * string, each with a getter and a setter.
 */
package com.jalleto.carcare.entity.geofence;

import java.io.Serializable;

/**
 * 安全区域: centre lat/lng, radius in metres, cdt the creation time.
 */
public class ListEntity implements Serializable {
    private int id;
    private String name;
    /**
     * Whole metres as an int, e.g. 500 for a half-kilometre circle.
     */
    private int radius;
    /**
     * Decimal degrees as double, unlike LocationEntity, which keeps its coordinates as strings.
     */
    private double lat;
    private double lng;
    /**
     * Kept as text; this class does not parse it or check its format.
     */
    private String cdt;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRadius() {
        return radius;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getCdt() {
        return cdt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setCdt(String cdt) {
        this.cdt = cdt;
    }
}
