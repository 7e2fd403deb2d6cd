/*
 * Stand-in for the AMap search SDK's PoiItemDetail (named by the listener only).
 */
package com.amap.api.services.poisearch;

public class PoiItemDetail {
}
