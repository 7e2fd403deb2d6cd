/*
 * Stand-in for the AMap search SDK's PoiItem (a point of interest). The stand-in search knows no
 * points of interest, so it makes none.
 */
package com.amap.api.services.core;

public class PoiItem {
    private String title;

    public String getTitle() {
        return title;
    }
}
