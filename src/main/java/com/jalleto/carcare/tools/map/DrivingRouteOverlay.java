/*
 * Draws a driving route result. Its steps supply the line points for RouteOverlay, and the line is
 * blue.
 */
package com.jalleto.carcare.tools.map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层
 */
public class DrivingRouteOverlay extends RouteOverlay {
	private final DrivePath path;

	public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end) {
		super(aMap, start, end);
		this.path = path;
	}

	@Override
	List<List<LatLonPoint>> getStepPoints() {
		List<List<LatLonPoint>> steps = new ArrayList<List<LatLonPoint>>();
		if (path.getSteps() != null) {
			for (DriveStep step : path.getSteps()) {
				steps.add(step.getPolyline());
			}
		}
		return steps;
	}

	@Override
	int getLineColor() {
		return Color.parseColor("#0d9ae0");
	}
}
