/*
 * Stand-in for the AMap location SDK's LocationManagerProxy. There is no positioning here: the
 * device's position is a setting, the system property "amap.location" ("latitude,longitude"),
 * by default the app's MapConstants.defaultLocation. A listener asking for updates hears that
 * position from the main looper; as the position does not move, it hears it once.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;
import com.jalleto.carcare.constants.MapConstants;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerProxy {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<AMapLocationListener>();

    private LocationManagerProxy() {
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    public void requestLocationUpdates(final String provider, long minTime, float minDistance,
                                       final AMapLocationListener listener) {
        listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onLocationChanged(currentLocation(provider));
                }
            }
        });
    }

    public void removeUpdates(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void destroy() {
        listeners.clear();
    }

    private static AMapLocation currentLocation(String provider) {
        LatLng position = MapConstants.defaultLocation;
        String setting = System.getProperty("amap.location");
        if (setting != null && setting.indexOf(',') > 0) {
            String[] parts = setting.split(",");
            position = new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        }
        AMapLocation location = new AMapLocation(provider);
        location.setLatitude(position.latitude);
        location.setLongitude(position.longitude);
        location.setAccuracy(30);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
