/*
 * Draws a walking route result. Its steps supply the line points for RouteOverlay, and the line is
 * green.
 */
package com.jalleto.carcare.tools.map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 步行路线图层
 */
public class WalkRouteOverlay extends RouteOverlay {
	private final WalkPath path;

	public WalkRouteOverlay(Context context, AMap aMap, WalkPath path, LatLonPoint start, LatLonPoint end) {
		super(aMap, start, end);
		this.path = path;
	}

	@Override
	List<List<LatLonPoint>> getStepPoints() {
		List<List<LatLonPoint>> steps = new ArrayList<List<LatLonPoint>>();
		if (path.getSteps() != null) {
			for (WalkStep step : path.getSteps()) {
				steps.add(step.getPolyline());
			}
		}
		return steps;
	}

	@Override
	int getLineColor() {
		return Color.parseColor("#3aaa35");
	}
}
