/*
 * Stand-in for the AMap SDK's Circle: a circle on the map, which the stand-in does not draw, so
 * there is nothing to take off on remove().
 */
package com.amap.api.maps.model;

public class Circle {
    public void remove() {
    }
}
