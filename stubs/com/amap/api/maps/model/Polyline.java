/*
 * Stand-in for the AMap SDK's Polyline: a line through points, kept on the map until removed.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public abstract class Polyline {
    private final List<LatLng> points;

    protected Polyline(PolylineOptions options) {
        this.points = new ArrayList<LatLng>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public abstract void remove();
}
