/*
 * Base for route drawings on an AMap map. Subclasses give the step points and a colour. addToMap
 * places a start marker, an end marker and one polyline through all points, and keeps them so that
 * removeFromMap can take them off again. zoomToSpan uses the same point list to fit the camera.
 */
package com.jalleto.carcare.tools.map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.jalleto.carcare.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层：起点（我的位置）、终点（车辆）两个标记和一条穿过各路段点的折线。
 * 子类给出路段的点与线的颜色。
 */
abstract class RouteOverlay {
	private final AMap aMap;
	private final LatLng startPoint;
	private final LatLng endPoint;
	/**
	 * These stay null until addToMap runs and are set back to null by removeFromMap.
	 */
	private Marker startMarker;
	private Marker endMarker;
	private Polyline polyline;

	/**
	 * Both end points are converted once here, and each point list built later starts and ends
	 * with them.
	 */
	RouteOverlay(AMap aMap, LatLonPoint start, LatLonPoint end) {
		this.aMap = aMap;
		this.startPoint = AMapUtil.convertToLatLng(start);
		this.endPoint = AMapUtil.convertToLatLng(end);
	}

	/** 各路段的点，按行进顺序 */
	abstract List<List<LatLonPoint>> getStepPoints();

	abstract int getLineColor();

	public void addToMap() {
		startMarker = aMap.addMarker(new MarkerOptions().position(startPoint)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.my_position_icon)));
		endMarker = aMap.addMarker(new MarkerOptions().position(endPoint)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.car_position_icon)));
		PolylineOptions options = new PolylineOptions();
		// The line starts at the start point and ends at the end point, so it meets both markers.
		for (LatLng point : getPoints()) {
			options.add(point);
		}
		polyline = aMap.addPolyline(options.width(10).color(getLineColor()));
	}

	/**
	 * Each part is removed only if it is present, so calling this twice, or before addToMap, does
	 * nothing.
	 */
	public void removeFromMap() {
		if (startMarker != null) {
			startMarker.remove();
			startMarker = null;
		}
		if (endMarker != null) {
			endMarker.remove();
			endMarker = null;
		}
		if (polyline != null) {
			polyline.remove();
			polyline = null;
		}
	}

	/** 移动地图，使整条路线可见：中心为路线外框的中心，级别按外框较长的一边 */
	public void zoomToSpan() {
		// The starting values lie outside any real coordinate, so the first point sets all four
		// bounds.
		double south = 90, north = -90, west = 180, east = -180;
		for (LatLng point : getPoints()) {
			south = Math.min(south, point.latitude);
			north = Math.max(north, point.latitude);
			west = Math.min(west, point.longitude);
			east = Math.max(east, point.longitude);
		}
		double span = Math.max(north - south, east - west);
		// 每放大一级，可见范围减半；级别在3到18之间
		float zoom = span > 0 ? (float) Math.floor(Math.log(180 / span) / Math.log(2)) : 18;
		// A span of 90 degrees or more would give level 1 or lower and is raised to 3.
		zoom = Math.max(3, Math.min(18, zoom));
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
				new LatLng((south + north) / 2, (west + east) / 2), zoom));
	}

	/**
	 * The list is built again on every call from getStepPoints, so addToMap and zoomToSpan always
	 * see the same points in order.
	 */
	private List<LatLng> getPoints() {
		List<LatLng> points = new ArrayList<LatLng>();
		points.add(startPoint);
		for (List<LatLonPoint> step : getStepPoints()) {
			for (LatLonPoint point : step) {
				points.add(AMapUtil.convertToLatLng(point));
			}
		}
		points.add(endPoint);
		return points;
	}
}
