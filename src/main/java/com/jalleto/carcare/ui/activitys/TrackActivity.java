/*
 * Replays a recorded drive on an AMap map. onCreate reads the trip's start and end times from the
 * intent and posts them with the user's vehicle identifier. drawTrack turns a TrackEntity's GPS
 * and g-sensor lists into a route overlay, a car marker and coloured event dots. Tapping the root
 * layout starts a TrackPlayThread that walks the car marker along each segment in small latitude
 * steps and posts progress messages to playHandler; later taps pause and resume it. The thread
 * reads driveStep, trackPoints and carMarker as drawTrack left them, so drawTrack must have run
 * before playback starts, and camera zoom changes retune the thread's delay and step size.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.nineoldandroids.view.ViewHelper;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.overlay.DrivingRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.jalleto.carcare.R;
import com.jalleto.carcare.constants.MapConstants;
import com.jalleto.carcare.entity.TravelDetailEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.entity.track.GPSListItem;
import com.jalleto.carcare.entity.track.GsenssorListitem;
import com.jalleto.carcare.entity.track.NewTrackEntity;
import com.jalleto.carcare.entity.track.TrackEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 轨迹回放
 */
public class TrackActivity extends BaseActivity implements View.OnClickListener,
		AMapLocationListener, AMap.InfoWindowAdapter,
		AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener,
		LocationSource, PoiSearch.OnPoiSearchListener {
	/**
	 * Tilted 30 degrees at zoom 14 over MapConstants.defaultLocation; initMap puts it into an
	 * AMapOptions.
	 */
	private static final CameraPosition DEFAULT_CAMERA_POSITION = new CameraPosition.Builder()
			.target(MapConstants.defaultLocation).zoom(14f).bearing(0f)
			.tilt(30f).build();
	private TitleBarView titleBar;
	private LinearLayout rootLayout;
	ImageView statusImage;
	AMap map;
	private MapView mapView;
	private Polyline polyline;
	Marker carMarker;
	/**
	 * Null until the first tap on the root layout; onClick uses null to tell a first start from a
	 * pause or resume.
	 */
	TrackPlayThread playThread;
	private TravelDetailEntity travelDetail;
	TrackEntity trackEntity;
	private UserEntity user;
	private View infoWindowView;
	/**
	 * Built by drawTrack in GPS-list order, so index i here matches point i of driveStep's
	 * polyline, which the play thread relies on when it sends point i's data.
	 */
	private ArrayList<NewTrackEntity> trackPoints;
	private TrackRouteOverlay routeOverlay;
	Context context = this;
	private boolean isPlaying = false;
	/**
	 * Shared with the play thread: drawTrack stores the track's points in it and run reads them
	 * back as the path to animate.
	 */
	private DriveStep driveStep = new DriveStep();
	/**
	 * Receives the play thread's messages: what 1 carries a NewTrackEntity, 2 and 6 carry a
	 * TrackSegment, and 3 marks the end of the track.
	 */
	private Handler playHandler = new TrackHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_track);
		user = UserSession.getInstance().getUser();
		initViews(savedInstanceState);
	}

	/**
	 * 获取直线截距
	 */
	private double getIntercept(double k, LatLng start) {
		// Solves lat = k * lng + b for b, treating longitude as x; run then gets each step's
		// longitude as (lat - b) / k. Example: start at lat 2, lng 1 with k = 3 gives b = -1.
		return start.latitude - k * start.longitude;
	}

	/**
	 * 获取当前汽车所在线段的角度
	 */
	private double getSegmentAngle(int index) {
		// A segment needs a following point, so index must be below size minus one; drawTrack only
		// calls this with 0 when there are at least two points.
		if (index + 1 >= polyline.getPoints().size()) {
			throw new RuntimeException("index out of bonds");
		}
		LatLng start = polyline.getPoints().get(index);
		LatLng end = polyline.getPoints().get(index + 1);
		return getBearing(start, end);
	}

	/**
	 * 获取两点连线的方向角度
	 */
	double getBearing(LatLng start, LatLng end) {
		double k = getSlope(start, end);
		double bearing;
		// getSlope's MAX_VALUE marks equal longitudes, where atan cannot be used, so the angle is
		// set directly: 0 when heading north, 180 otherwise, including identical points.
		if (k == Double.MAX_VALUE) {
			// up and down
			bearing = end.latitude > start.latitude ? 0 : 180;
		} else {
			// dy * k equals dy squared over dx, so it is negative only when the end lies west of
			// the start; those angles get 180 added. Example: start (0,0), end (lat 1, lng 1)
			// gives k = 1, atan 45, result 45 + 0 - 90 = -45.
			float translate = (((end.latitude - start.latitude) * k) < 0) ? 180
					: 0;
			bearing = Math.atan(k) / Math.PI * 180 + translate - 90F;
		}
		return bearing;
	}

	/**
	 * Linear scan that returns the g-sensor type of the first entry whose timestamp matches
	 * exactly; "0" means no event, and drawTrack draws no dot for it. It runs once per GPS point,
	 * so cost grows with both list sizes.
	 */
	private String getTypeByTime(String timeStamp,
			ArrayList<GsenssorListitem> gsensor) {
		int len = gsensor.size();
		String type;
		for (int i = 0; i < len; i++) {
			GsenssorListitem item = gsensor.get(i);
			String carTime = item.getTIME_STAMP();
			type = item.getType();
			if (timeStamp.equals(carTime)) {
				return type;
			}
		}
		return "0";
	}

	/**
	 * MapView.onCreate must receive the saved state before getMap is used. Without a
	 * "travel_detail" extra no track is requested.
	 */
	private void initViews(Bundle savedInstanceState) {
		this.titleBar = (TitleBarView) findViewById(R.id.track_title_bar);
		titleBar.setCommonTitle(0, 0, View.GONE);
		titleBar.setTitleText(R.string.car_track);
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(this);
		this.rootLayout = (LinearLayout) findViewById(R.id.ll_track_root);
		rootLayout.setOnClickListener(this);
		statusImage = (ImageView) findViewById(R.id.img_track_satus);
		statusImage.setBackgroundResource(R.drawable.play_142);
		mapView = (MapView) findViewById(R.id.track_map);
		mapView.onCreate(savedInstanceState);
		if (map == null) {
			map = mapView.getMap();
			initMap();
		}
		travelDetail = (TravelDetailEntity) this.getIntent()
				.getSerializableExtra("travel_detail");
		if (travelDetail != null) {
			loadTrackData(travelDetail.getStart_time(),
					travelDetail.getEnd_time(), user.getVEHICLE_DATA());
		}
	}

	private void moveCamera(CameraUpdate update) {
		map.moveCamera(update);
	}

	/**
	 * Draws everything for one track and fills the fields that playback reads. An empty GPS list
	 * draws nothing and leaves polyline, driveStep and carMarker as they were.
	 */
	void drawTrack(TrackEntity entity) {
		trackPoints = buildTrackPoints(entity);
		ArrayList<NewTrackEntity> circleTrackEntities = new ArrayList<NewTrackEntity>();
		ArrayList<DriveStep> driveSteps = new ArrayList<DriveStep>();
		ArrayList<LatLonPoint> latLonPoints = new ArrayList<LatLonPoint>();
		DrivePath drivePath = new DrivePath();
		PolylineOptions polylineOptions = new PolylineOptions();
		int len = trackPoints.size();
		if (len > 0) {
			for (int j = 0; j < len; j++) {
				NewTrackEntity newTrackEntity = trackPoints.get(j);
				DebugLog.i("newTrackEntity-------:" + newTrackEntity);
				double lat = newTrackEntity.getGPS_LAT();
				double lng = newTrackEntity.getGPS_LNG();
				polylineOptions.add(new LatLng(lat, lng));
				// Points whose g-sensor type is not "0" are kept for the event dots drawn below.
				if (!"0".equals(newTrackEntity.getType())) {
					circleTrackEntities.add(newTrackEntity);
				}
				LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
				latLonPoints.add(latLonPoint);
			}
			// The polyline is transparent: it only holds the points so getSegmentAngle can read
			// them back, while the visible route comes from routeOverlay.
			polylineOptions.width(10).color(Color.TRANSPARENT);
			polyline = map.addPolyline(polylineOptions);
			// One DriveStep holding every point makes the overlay draw the whole track as a single
			// path, with start and end icons at the first and last points.
			driveStep.setPolyline(latLonPoints);
			driveSteps.add(driveStep);
			drivePath.setSteps(driveSteps);
			routeOverlay = new TrackRouteOverlay(context, map, drivePath,
					latLonPoints.get(0), latLonPoints.get(latLonPoints.size() - 1));
			// Clears this overlay's items before adding them; zoomToSpan fits the camera to the
			// route, and moveCameraToStart at the end then replaces that view.
			routeOverlay.removeFromMap();
			routeOverlay.addToMap();
			routeOverlay.zoomToSpan();
			// draw car start
			MarkerOptions carMarkerOptions = new MarkerOptions();
			// Flat and centre-anchored so setRotateAngle turns the car icon around its middle on
			// the map plane.
			carMarkerOptions.setFlat(true);
			carMarkerOptions.anchor(0.5f, 0.5f);
			carMarkerOptions.icon(BitmapDescriptorFactory
					.fromResource(R.drawable.car_top_red_64));
			// 汽车初始位置
			carMarkerOptions.position(polylineOptions.getPoints().get(0));
			carMarker = map.addMarker(carMarkerOptions);
			// 汽车初始朝向
			if (polyline.getPoints().size() > 1) {
				float angle = (float) getSegmentAngle(0);
				carMarker.setRotateAngle(angle);
			}
			int circleLen = circleTrackEntities.size();
			for (int k = 0; k < circleLen; k++) {
				NewTrackEntity circleTrackEntity = circleTrackEntities.get(k);
				DebugLog.i("circleTrackEntity-------:" + circleTrackEntity);
				double trackLat = circleTrackEntity.getGPS_LAT();
				double trackLng = circleTrackEntity.getGPS_LNG();
				String type = circleTrackEntity.getType();
				LatLng trackPoint = new LatLng(trackLat, trackLng);
				// Types "1", "2" and "3" get red, blue and yellow dots; any other non-zero type is
				// collected but gets no marker.
				if ("1".equals(type)) {
					map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
							.position(trackPoint)
							.icon(BitmapDescriptorFactory
									.fromResource(R.drawable.dot_track_red))
							.draggable(true).period(10));
				} else if ("2".equals(type)) {
					map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
							.position(trackPoint)
							.icon(BitmapDescriptorFactory
									.fromResource(R.drawable.dot_track_blue))
							.draggable(true).period(10));
				} else if ("3".equals(type)) {
					map.addMarker(new MarkerOptions()
							.anchor(0.5f, 0.5f)
							.position(trackPoint)
							.icon(BitmapDescriptorFactory
									.fromResource(R.drawable.dot_track_yellow))
							.draggable(true).period(10));
				}
			}
			moveCameraToStart();
		}
	}

	/**
	 * Posts the trip window and the vehicle's imei together with the session parameters; the reply
	 * and any error go to listener objects given this activity. The loading indicator is shown
	 * before the request is sent.
	 */
	private void loadTrackData(String satrttime, String endtime, String VEHICLE_DATA) {
		showLoading("正在载入数据...");
		String startTime = satrttime;
		String endTime = endtime;
		String imei = VEHICLE_DATA;
		Map<String, String> params = UserSession.getInstance()
				.getSessionParams();
		params.put("imei", imei);
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		DebugLog.i("getTrackData ---->imei=" + imei
				+ ", satrtTime=" + startTime + ", endTime=" + endTime);
		RequestManager.getInstance()
				.newStringRequest(Request.Method.POST, "https://app1.service.example/CarcareService/location/getGpsbyTime",
						new TrackDataResponseListener(this),
						new TrackErrorListener(this), params);
	}

	/**
	 * 获取两点之间的斜率
	 */
	private double getSlope(LatLng start, LatLng end) {
		// Equal longitudes would divide by zero, so Double.MAX_VALUE is returned as a marker that
		// getBearing, computeStep and run all test for. Example: (lat 0, lng 0) to (lat 2, lng 1)
		// gives 2.
		if (end.longitude == start.longitude) {
			return Double.MAX_VALUE;
		}
		double deltaX = end.longitude - start.longitude;
		double deltaY = end.latitude - start.latitude;
		return deltaY / deltaX;
	}

	/**
	 * 创建轨迹点集合
	 */
	private ArrayList<NewTrackEntity> buildTrackPoints(TrackEntity entity) {
		// Keeps GPS order and copies time, speed and position from each GPS item, adding the
		// g-sensor type found for the same timestamp.
		ArrayList<NewTrackEntity> newTrackEntities = new ArrayList<NewTrackEntity>();
		ArrayList<GPSListItem> gPSListItems = entity.getGpsList();
		ArrayList<GsenssorListitem> gsenssorListitems = entity.getGsensor();
		int len = gPSListItems.size();
		for (int i = 0; i < len; i++) {
			GPSListItem gpsListItem = gPSListItems.get(i);
			NewTrackEntity trackEntity = null;
			String timeStamp = gpsListItem.getTIME_STAMP();
			int speed = gpsListItem.getSPEED();
			double lat = gpsListItem.getGPS_LAT();
			double lng = gpsListItem.getGPS_LNG();
			String type = getTypeByTime(timeStamp, gsenssorListitems);
			trackEntity = new NewTrackEntity(timeStamp, speed, lat, lng, type);
			newTrackEntities.add(trackEntity);
		}
		DebugLog.i("NewTrackEntity---size=" + newTrackEntities.size());
		return newTrackEntities;
	}

	/**
	 * Registers this activity for info windows, map loading, marker clicks and camera changes, and
	 * hides the built-in location and zoom buttons; the camera-change hook is what ties zoom to
	 * playback speed.
	 */
	private void initMap() {
		AMapOptions mapOptions = new AMapOptions();
		mapOptions.camera(DEFAULT_CAMERA_POSITION);
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.location_marker));
		map.setMyLocationStyle(myLocationStyle);
		map.setLocationSource(this);
		map.getUiSettings().setMyLocationButtonEnabled(false);
		map.getUiSettings().setZoomControlsEnabled(false);
		map.setMyLocationEnabled(true);
		map.setInfoWindowAdapter(this);
		map.setOnMapLoadedListener(this);
		map.setOnMarkerClickListener(this);
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.my_position_icon));
		map.setOnMapTouchListener(new MapTouchListener(this));
		map.setOnCameraChangeListener(this);
	}

	/**
	 * Centres on the first track point at zoom 14, tilt 30, bearing 0 (the constructor order is
	 * target, zoom, tilt, bearing). Does nothing before drawTrack has filled trackPoints.
	 */
	private void moveCameraToStart() {
		if (trackPoints != null && trackPoints.size() > 0) {
			NewTrackEntity startPointOfTrack = trackPoints.get(0);
			LatLng startLatLng = new LatLng(
					startPointOfTrack.getGPS_LAT(),
					startPointOfTrack.getGPS_LNG());
			CameraUpdate cameraPositionUpdate = CameraUpdateFactory
					.newCameraPosition(new CameraPosition(startLatLng, 14f,
							30f, 0f));
			moveCamera(cameraPositionUpdate);
		}
	}

	/**
	 * A new thread is created on each call; onClick only calls this while playThread is null.
	 */
	public void startPlay() {
		playThread = new TrackPlayThread();
		playThread.start();
	}

	@Override
	public View getInfoContents(Marker arg0) {
		return null;
	}

	@Override
	public View getInfoWindow(Marker arg0) {
		// A fresh view is inflated each time the window is asked for. When the marker has an
		// object, it must be a NewTrackEntity.
		this.infoWindowView = getLayoutInflater().inflate(
				R.layout.track_info_window, null);
		Object object = arg0.getObject();
		if (object != null) {
			NewTrackEntity newTrackEntity = (NewTrackEntity) object;
			String timeStamp = newTrackEntity.getTIME_STAMP();
			int spead = newTrackEntity.getSPEED();
			((TextView) infoWindowView.findViewById(R.id.tv_speed)).setText(spead
					+ "");
			TextView speadTimeTextView = (TextView) infoWindowView
					.findViewById(R.id.tv_spead_time);
			ViewHelper.setAlpha(speadTimeTextView, 0.6f);
			// Shows the second space-separated part of the timestamp, so the timestamp must
			// contain a space; for "d t" the text is "t".
			speadTimeTextView.setText(timeStamp.split(" ")[1]);
		}
		infoWindowView.setBackgroundResource(R.drawable.track_move_bg);
		return infoWindowView;
	}

	@Override
	public void onCameraChange(CameraPosition arg0) {

	}

	@Override
	public void onCameraChangeFinish(CameraPosition arg0) {
		// Zoom bands pick delay and step: below 13 gives 60 ms and 0.0006 degrees, 13 up to 14
		// gives 50 and 0.0003, 14 up to 16 gives 40 and 0.00009, 16 and up gives 30 and 0.00001.
		// Example: zoom 15 gives 40 ms per tick and 0.00009 per step. Before the first play there
		// is no thread, so nothing changes.
		float mapZoom = map.getCameraPosition().zoom;
		DebugLog.i("MapZoom:" + mapZoom);
		if (playThread != null) {
			if (mapZoom < 13) {
				playThread.setSpeed(60, 0.0006f);
			} else if (mapZoom < 14 && mapZoom >= 13) {
				playThread.setSpeed(50, 0.0003f);
			} else if (mapZoom >= 14 && mapZoom < 16) {
				playThread.setSpeed(40, 0.00009f);
			} else if (mapZoom >= 16) {
				playThread.setSpeed(30, 0.00001f);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the thread before the map view is destroyed, so it no longer moves carMarker once
		// the map is gone.
		if (playThread != null) {
			DebugLog.i("CarRun----Interupt");
			playThread.stopPlay();
		}
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// MapView needs each host lifecycle call forwarded to it, as onResume, onSaveInstanceState
		// and onDestroy also do.
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void activate(LocationSource.OnLocationChangedListener arg0) {

	}

	@Override
	public void deactivate() {

	}

	@Override
	public void onLocationChanged(Location arg0) {
	}

	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

	}

	@Override
	public void onProviderEnabled(String arg0) {

	}

	@Override
	public void onProviderDisabled(String arg0) {

	}

	/**
	 * Start and end of the segment being animated, sent as the object of messages 2 and 6.
	 */
	class TrackSegment {
		LatLng start;
		LatLng end;

		public TrackSegment(LatLng start, LatLng end) {
			this.start = start;
			this.end = end;
		}
	}

	class TrackPlayThread extends Thread {
		/**
		 * Written from the UI thread through onClick and read by run, hence volatile.
		 */
		private volatile boolean stopRequested = false;
		private volatile boolean paused = false;
		/**
		 * Set when the end of the track is reached; onClick then restores speed and clears it
		 * before resuming.
		 */
		private volatile boolean stepMode = false;
		/**
		 * Used until onCameraChangeFinish or onClick calls setSpeed: milliseconds per tick, and
		 * degrees of travel along a segment per tick.
		 */
		private int delayMs = 60;
		private double stepDistance = 0.0002;

		private TrackPlayThread() {
		}

		/**
		 * Projects standardStep onto latitude: k / sqrt(1 + k * k) is the sine of the segment's
		 * angle, so the result is the latitude change for a move of that length along the line.
		 * Example: k = 1 and 0.0002 give about 0.000141. Vertical segments get a fixed 0.0002
		 * whatever the speed setting, and k = 0 gives 0.
		 */
		private double computeStep(double k, double standardStep) {
			if (k == Double.MAX_VALUE) {
				return 0.0002;
			}
			return Math.abs(standardStep * k / Math.sqrt(1 + k * k));
		}

		/**
		 * Only raises the flag; run notices it between segments and waits in waitForResume.
		 */
		public synchronized void pause() {
			this.paused = true;
		}

		public void setSpeed(int ms, double distance) {
			this.delayMs = ms;
			this.stepDistance = distance;
		}

		public void setPaused(boolean pause) {
			this.paused = pause;
		}

		/**
		 * Holds the monitor so notify can wake run while it is blocked in waitForResume.
		 */
		public synchronized void resumePlay() {
			this.paused = false;
			notify();
		}

		/**
		 * Loops while paused so a spurious wake-up waits again; stopRequested lets stopPlay end
		 * the wait. An interrupt restores the thread's flag so run's outer loop sees it and ends.
		 */
		private void waitForResume() {
			try {
				synchronized (this) {
					while (paused && !stopRequested) {
						wait();
					}
				}
			} catch (InterruptedException ie) {
				Thread.currentThread().interrupt();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public void setStopRequested(boolean value) {
			this.stopRequested = value;
		}

		/**
		 * notify wakes a paused run, but run cannot leave wait until this method releases the
		 * monitor, by which time stopRequested is set; interrupt cuts short any sleep.
		 */
		public synchronized void stopPlay() {
			try {
				notify();
				setStopRequested(true);
				interrupt();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public void setStepMode(boolean value) {
			this.stepMode = value;
		}

		public boolean isPaused() {
			return this.paused;
		}

		public boolean isStepMode() {
			return stepMode;
		}

		public void run() {
			// Replays the whole track again on each pass until stopped; oneSecondCount resets each
			// pass, so message 6 goes out on every tenth segment counted from the track start.
			while (!stopRequested && !Thread.currentThread().isInterrupted()) {
				int oneSecondCount = 0;
				DebugLog.i("CareRun ----------Size："
						+ polyline.getPoints().size());
				ArrayList<LatLonPoint> latLonPoints = (ArrayList<LatLonPoint>) driveStep
						.getPolyline();
				// Index of the last point; the loop also visits it so the end handling below runs
				// once per pass.
				int lenOfPoints = latLonPoints.size() -1;
				for (int i = 0; i <= lenOfPoints; i++) {
					if(i == lenOfPoints){//走到最后一点
						// After the last segment, message 3 is sent and the thread marks itself
						// paused and in step mode, so it waits instead of moving. Resuming from
						// onClick then rewinds the camera, and the next pass starts over.
						Message endMsg = new Message();
						endMsg.what = 3;
						endMsg.arg1 = 5;
						playHandler.sendMessage(endMsg);
						setPaused(true);
						setStepMode(true);
					}
					// A pause only takes effect here, between segments; inside the step loop a
					// pause just stops moving the marker while steps and sleeps go on.
					if (paused) {
						DebugLog.i("CareRun ----------pause");
						waitForResume();
					}
					if (i < lenOfPoints) {
						// 线段中开始点，高德的点经度、纬度需要做在此中转换
						LatLng startPoint = new LatLng(
								latLonPoints.get(i).getLatitude(),
								latLonPoints.get(i).getLongitude());
						LatLng endPoint = new LatLng(latLonPoints.get(i+1).getLatitude(), latLonPoints.get(i+1).getLongitude());
						// Snaps the marker to the segment start so the previous segment's last
						// step, which can fall short of its end, does not carry over.
						carMarker.setPosition(startPoint);
						TrackSegment trackSegment = new TrackSegment(startPoint,
								endPoint);
						Message msg = new Message();
						msg.what = 2;
						msg.obj = trackSegment;
						playHandler.sendMessage(msg);
						oneSecondCount++;
						if (oneSecondCount == 10) {
							Message headMsg = new Message();
							headMsg.what = 6;
							headMsg.obj = trackSegment;
							playHandler.sendMessage(headMsg);
							oneSecondCount = 0;
						}
						DebugLog.i("CareRun ----------endPoint："
								+ endPoint);
						double k = getSlope(startPoint, endPoint);
						// True when the segment heads south; the step's sign is chosen so m always
						// moves from the start latitude toward the end latitude.
						boolean compareBigger = startPoint.latitude > endPoint.latitude;
						double b = getIntercept(k, startPoint);
						double step = 0;
						//根据斜率计算
						if (compareBigger) {
							step = computeStep(k, stepDistance);
						} else {
							step = 0 - computeStep(k, stepDistance);
						}
						// 以固定速度计算方法
						NewTrackEntity trackEntity = trackPoints.get(i);
						Message infoMsg = new Message();
						infoMsg.what = 1;
						infoMsg.obj = trackEntity;
						playHandler.sendMessage(infoMsg);
						// Runs while (m >= end latitude) equals compareBigger: southward down to
						// the end latitude, northward up to just below it. Equal latitudes give no
						// steps, so an east-west segment is crossed only by the next snap.
						// Example: start 1.0, end 0.9999, k = 1 gives one position at 1.0, then m
						// = 0.999859 ends it.
						for (double m = startPoint.latitude; (m >= endPoint.latitude ^ compareBigger) == false; m -= step) {
							LatLng markerPoint = null;
							// 保证不计算出来除数为零情况
							if (k != Double.MAX_VALUE) {
								// Longitude from the line equation lat = k * lng + b.
								markerPoint = new LatLng(m, ((m - b) / k));
							} else {
								markerPoint = new LatLng(m,
										startPoint.longitude);
							}
							if (!isPaused()) {
								carMarker.setPosition(markerPoint);
							}
							try {
								// Once interrupted, sleeps are skipped, so the remaining steps and
								// segments run without delay and the outer loop then ends.
								if (!Thread.currentThread().isInterrupted()) {
									Thread.sleep(delayMs);
								}
							} catch (InterruptedException ie) {
								Thread.currentThread().interrupt();
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail arg0, int arg1) {

	}

	@Override
	public void onPoiSearched(PoiResult arg0, int arg1) {

	}

	@Override
	public boolean onMarkerClick(Marker arg0) {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_btn_left:
			this.finish();
			break;
		case R.id.ll_track_root:
			// Playback needs at least one GPS point; otherwise a toast is shown and nothing
			// starts.
			if (trackEntity == null || trackEntity.getGpsList().size() <= 0) {
				ToastUtil.showShort(context, "没有轨迹数据！");
				return;
			}
			// First tap shows the car marker's info window and starts the thread; later taps pause
			// a running replay, or resume one that is paused or has reached the end.
			if (playThread == null) {
				carMarker.setTitle("0");
				carMarker.showInfoWindow();
				statusImage.setBackgroundResource(R.drawable.pause_142);
				startPlay();
			} else {
				DebugLog.i("isPause-----" + playThread.isPaused());
				if (!playThread.isPaused() && !playThread.stepMode) {
					playThread.pause();
					statusImage.setBackgroundResource(R.drawable.play_142);
				} else {
					// Restores the thread's default 60 ms and 0.0002 step, replacing any
					// zoom-based speed, and clears step mode so the next tap pauses instead of
					// resuming.
					if (playThread.isStepMode()) {
						moveCameraToStart();
						playThread.setSpeed(60, 0.0002);
						playThread.setStepMode(false);
					}
					playThread.resumePlay();
					statusImage.setBackgroundResource(R.drawable.pause_142);
				}
			}
			break;
		}
	}

	@Override
	public void onLocationChanged(AMapLocation arg0) {

	}

	@Override
	public void onMapLoaded() {

	}

	/**
	 * Keeps the default drive line but swaps in this app's start and end icons.
	 */
	class TrackRouteOverlay extends DrivingRouteOverlay {

		public TrackRouteOverlay(Context context, AMap amap, DrivePath drivePath,
				LatLonPoint startPoint, LatLonPoint endPoint) {
			super(context, amap, drivePath, startPoint, endPoint);
		}

		@Override
		protected BitmapDescriptor getDriveBitmapDescriptor() {
			return super.getDriveBitmapDescriptor();
		}

		@Override
		protected BitmapDescriptor getEndBitmapDescriptor() {
			return BitmapDescriptorFactory.fromResource(R.drawable.track_end_icon);
		}

		@Override
		protected BitmapDescriptor getStartBitmapDescriptor() {
			return BitmapDescriptorFactory.fromResource(R.drawable.track_start_icon);
		}
	}
}
