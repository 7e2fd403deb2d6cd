/*
 * Stand-in for the AMap SDK's CameraUpdateFactory.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from) {
                return position;
            }
        };
    }

    public static CameraUpdate changeLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from) {
                return new CameraPosition(target, from.zoom, from.tilt, from.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from) {
                return new CameraPosition(target, zoom, from.tilt, from.bearing);
            }
        };
    }

    /**
     * Moves the view by screen pixels: at zoom z the world (360 degrees of longitude) is 256 * 2^z
     * pixels wide; a latitude degree is shorter on screen by cos(latitude).
     */
    public static CameraUpdate scrollBy(final float xPixel, final float yPixel) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from) {
                double degreesPerPixel = 360.0 / (256.0 * Math.pow(2, from.zoom));
                // Only the target moves, and tilt and bearing are copied unchanged, so on a
                // rotated map x always shifts longitude and y latitude, while AMap's own scrollBy
                // moves along the screen's axes.
                double lat = from.target.latitude - yPixel * degreesPerPixel * Math.cos(Math.toRadians(from.target.latitude));
                double lng = from.target.longitude + xPixel * degreesPerPixel;
                return new CameraPosition(new LatLng(lat, lng), from.zoom, from.tilt, from.bearing);
            }
        };
    }
}
