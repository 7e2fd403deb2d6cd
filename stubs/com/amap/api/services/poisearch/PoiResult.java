/*
 * Stand-in for the AMap search SDK's PoiResult (named by the listener only).
 */
package com.amap.api.services.poisearch;

public class PoiResult {
}
