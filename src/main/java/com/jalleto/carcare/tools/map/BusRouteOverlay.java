/*
 * Draws a bus route result. Its steps supply the line points for RouteOverlay, and the line is
 * orange.
 */
package com.jalleto.carcare.tools.map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交路线图层
 */
public class BusRouteOverlay extends RouteOverlay {
	private final BusPath path;

	public BusRouteOverlay(Context context, AMap aMap, BusPath path, LatLonPoint start, LatLonPoint end) {
		super(aMap, start, end);
		this.path = path;
	}

	@Override
	List<List<LatLonPoint>> getStepPoints() {
		List<List<LatLonPoint>> steps = new ArrayList<List<LatLonPoint>>();
		if (path.getSteps() != null) {
			for (BusStep step : path.getSteps()) {
				steps.add(step.getPolyline());
			}
		}
		return steps;
	}

	@Override
	int getLineColor() {
		return Color.parseColor("#e07a0d");
	}
}
