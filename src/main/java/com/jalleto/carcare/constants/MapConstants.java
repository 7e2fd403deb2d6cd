/*
 * Holds a fixed AMap latitude/longitude point for use as the default map position.
 */
package com.jalleto.carcare.constants;

import com.amap.api.maps.model.LatLng;

public class MapConstants {
	public static final LatLng defaultLocation = new LatLng(31.238068, 121.501654);
}
