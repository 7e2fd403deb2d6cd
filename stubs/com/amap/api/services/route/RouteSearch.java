/*
 * Stand-in for the AMap search SDK's RouteSearch. There is no road network here: every path is
 * the straight line from start to target, one step long; results come from the main looper with
 * code 0. A bus search needs the city (as the bus network is per city) and answers code 1
 * (invalid query) without one.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {
    public static final int BusDefault = 0;
    public static final int DrivingDefault = 0;
    public static final int WalkDefault = 0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class BusRouteQuery {
        final FromAndTo fromAndTo;
        final String city;

        /**
         * The mode and night flag are dropped here, though the SDK's bus search uses them.
         */
        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.city = city;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        /**
         * The mode, passed-by points, avoid polygons and avoid road are all dropped here, while
         * the SDK routes by them.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        /**
         * The mode is dropped, unlike in the SDK.
         */
        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        FromAndTo ft = query.fromAndTo;
        DriveStep step = new DriveStep();
        step.setPolyline(line(ft));
        List<DriveStep> steps = new ArrayList<DriveStep>();
        steps.add(step);
        DrivePath path = new DrivePath();
        path.setSteps(steps);
        List<DrivePath> paths = new ArrayList<DrivePath>();
        paths.add(path);
        final DriveRouteResult result = new DriveRouteResult(ft.from, ft.to, paths);
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onDriveRouteSearched(result, 0);
            }
        });
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        FromAndTo ft = query.fromAndTo;
        List<WalkStep> steps = new ArrayList<WalkStep>();
        steps.add(new WalkStep(line(ft)));
        List<WalkPath> paths = new ArrayList<WalkPath>();
        paths.add(new WalkPath(steps));
        final WalkRouteResult result = new WalkRouteResult(ft.from, ft.to, paths);
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onWalkRouteSearched(result, 0);
            }
        });
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        FromAndTo ft = query.fromAndTo;
        if (query.city == null || query.city.length() == 0) {
            answer(new Runnable() {
                @Override
                public void run() {
                    listener.onBusRouteSearched(null, 1);
                }
            });
            return;
        }
        List<BusStep> steps = new ArrayList<BusStep>();
        steps.add(new BusStep(line(ft)));
        List<BusPath> paths = new ArrayList<BusPath>();
        paths.add(new BusPath(steps));
        final BusRouteResult result = new BusRouteResult(ft.from, ft.to, paths);
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onBusRouteSearched(result, 0);
            }
        });
    }

    private void answer(final Runnable call) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    call.run();
                }
            }
        });
    }

    private static List<LatLonPoint> line(FromAndTo ft) {
        List<LatLonPoint> points = new ArrayList<LatLonPoint>();
        points.add(ft.from);
        points.add(ft.to);
        return points;
    }
}
