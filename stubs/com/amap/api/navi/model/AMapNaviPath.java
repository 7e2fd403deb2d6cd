/*
 * Stand-in for the AMap navigation SDK's AMapNaviPath (calculated navigation path). The stand-in navigation
 * calculates no route, so it makes none; the app only names the type.
 */
package com.amap.api.navi.model;

public class AMapNaviPath {
}
