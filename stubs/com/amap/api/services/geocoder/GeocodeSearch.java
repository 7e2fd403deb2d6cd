/*
 * Stand-in for the AMap search SDK's GeocodeSearch. Reverse geocoding answers from the main
 * looper with an address made from the point itself: the road is named by its coordinates
 * ("31.23807,121.50165", street number empty), in the city given by the system properties
 * "amap.city", "amap.citycode" and "amap.province" (by default 上海市, 021 and the city: the city
 * of the app's default map location).
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.point;
        String road = String.format(Locale.US, "%.5f,%.5f", point.getLatitude(), point.getLongitude());
        String city = System.getProperty("amap.city", "上海市");
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(
            System.getProperty("amap.province", city), city, System.getProperty("amap.citycode", "021"), road, ""));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, 0);
                }
            }
        });
    }
}
