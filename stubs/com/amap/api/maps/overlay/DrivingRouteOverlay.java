/*
 * Stand-in for the AMap SDK's DrivingRouteOverlay: puts a driving path on a map as a start
 * marker, an end marker and a polyline through the points of its steps, takes them off again,
 * and turns the camera to show the whole path. Subclasses may choose the marker images.
 */
package com.amap.api.maps.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlay {
    private final AMap map;
    private final DrivePath path;
    private final LatLng start;
    private final LatLng end;
    private final List<Marker> markers = new ArrayList<Marker>();
    private Polyline line;

    public DrivingRouteOverlay(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end) {
        this.map = map;
        this.path = path;
        this.start = new LatLng(start.getLatitude(), start.getLongitude());
        this.end = new LatLng(end.getLatitude(), end.getLongitude());
    }

    /** Image of the markers along the way; the stand-in puts none there. */
    protected BitmapDescriptor getDriveBitmapDescriptor() {
        return null;
    }

    protected BitmapDescriptor getStartBitmapDescriptor() {
        return null;
    }

    protected BitmapDescriptor getEndBitmapDescriptor() {
        return null;
    }

    public void addToMap() {
        markers.add(map.addMarker(new MarkerOptions().position(start).icon(getStartBitmapDescriptor())));
        markers.add(map.addMarker(new MarkerOptions().position(end).icon(getEndBitmapDescriptor())));
        PolylineOptions options = new PolylineOptions();
        for (LatLng point : points()) {
            options.add(point);
        }
        line = map.addPolyline(options);
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        if (line != null) {
            line.remove();
            line = null;
        }
    }

    /**
     * Centres the camera on the path's bounding box, at the largest zoom at which the box's larger
     * side still fits about 256 pixels.
     */
    public void zoomToSpan() {
        List<LatLng> points = points();
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (LatLng point : points) {
            minLat = Math.min(minLat, point.latitude);
            maxLat = Math.max(maxLat, point.latitude);
            minLng = Math.min(minLng, point.longitude);
            maxLng = Math.max(maxLng, point.longitude);
        }
        double span = Math.max(maxLat - minLat, maxLng - minLng);
        float zoom = span <= 0 ? 18 : (float) Math.max(3, Math.min(18, Math.floor(Math.log(360 / span) / Math.log(2))));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(
            new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2), zoom));
    }

    private List<LatLng> points() {
        List<LatLng> points = new ArrayList<LatLng>();
        points.add(start);
        if (path.getSteps() != null) {
            for (DriveStep step : path.getSteps()) {
                for (LatLonPoint p : step.getPolyline()) {
                    points.add(new LatLng(p.getLatitude(), p.getLongitude()));
                }
            }
        }
        points.add(end);
        return points;
    }
}
