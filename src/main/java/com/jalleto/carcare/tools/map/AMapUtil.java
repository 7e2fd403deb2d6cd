/*
 * Converts between the map's LatLng and the search API's LatLonPoint, and formats a millisecond
 * time stamp with DateTool's date-time pattern.
 */
package com.jalleto.carcare.tools.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.jalleto.carcare.tools.DateTool;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 地图坐标与时间的转换：地图用LatLng，搜索用LatLonPoint
 */
public class AMapUtil {

	public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
		return new LatLonPoint(latLng.latitude, latLng.longitude);
	}

	public static LatLng convertToLatLng(LatLonPoint point) {
		return new LatLng(point.getLatitude(), point.getLongitude());
	}

	/** 定位时间（毫秒）转为 yyyy-MM-dd HH:mm:ss */
	public static String convertToTime(long time) {
		return new SimpleDateFormat(DateTool.DATE_TIME_FORMAT).format(new Date(time));
	}
}
