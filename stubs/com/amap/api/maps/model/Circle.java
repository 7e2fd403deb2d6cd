/*
 * Stand-in for the AMap SDK's Circle: a circle kept on the map until removed.
 */
package com.amap.api.maps.model;

public abstract class Circle {
    public abstract void remove();
}
