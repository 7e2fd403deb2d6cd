/*
 * Stand-in for the AMap search SDK's BusStep: one leg of a bus path, as a line of points.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class BusStep {
    private final List<LatLonPoint> polyline;

    BusStep(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
