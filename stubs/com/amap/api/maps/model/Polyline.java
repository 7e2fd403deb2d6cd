/*
 * Stand-in for the AMap SDK's Polyline: a line through points; the stand-in map does not draw it,
 * so there is nothing to take off on remove().
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final List<LatLng> points;

    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<LatLng>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
    }
}
