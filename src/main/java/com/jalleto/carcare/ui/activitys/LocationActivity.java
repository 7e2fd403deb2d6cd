/*
 * Shows on a map where a car is parked relative to a start point, both passed in as LatLng intent
 * extras, and draws a walking, bus or driving route between them. Tapping a mode tab disables that
 * tab and sends an asynchronous RouteSearch query; the matching callback clears the map and draws
 * the first returned path with an overlay. The initial walk query is sent from initMap, and failed
 * walk or bus searches switch to driving by clicking the drive tab. A reverse-geocode of the car
 * point fills cityCode, which bus queries use. A local broadcast receiver is registered in initMap
 * and unregistered in onDestroy.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.OnMapLoadedListener;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearch.BusRouteQuery;
import com.amap.api.services.route.RouteSearch.DriveRouteQuery;
import com.amap.api.services.route.RouteSearch.FromAndTo;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.RouteSearch.WalkRouteQuery;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.jalleto.carcare.R;
import com.jalleto.carcare.constants.MapConstants;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.tools.map.AMapUtil;
import com.jalleto.carcare.tools.map.BusRouteOverlay;
import com.jalleto.carcare.tools.map.DrivingRouteOverlay;
import com.jalleto.carcare.tools.map.WalkRouteOverlay;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示位置的Activity
 */
public class LocationActivity extends BaseActivity implements OnClickListener, LocationSource,
                                                       AMapLocationListener, OnMarkerClickListener, AMap.InfoWindowAdapter,
                                                       OnMapLoadedListener,
                                                       AMapNaviListener, OnGeocodeSearchListener,
                                                       OnPoiSearchListener, OnRouteSearchListener {
    private TitleBarView titleBar;
    private Button carButton;
    private Button myButton;
    private ImageView helpDrivingImage;
    /**
     * The three route-mode tabs act as a selector: onClick disables the chosen tab and re-enables
     * the other two, so the current mode can't be re-sent by tapping it again.
     */
    private TextView busTab;
    private TextView driveTab;
    private TextView walkTab;

    /**
     * Set only by onRegeocodeSearched after the car point's reverse geocode returns, so it stays
     * null until that asynchronous reply arrives; the bus query reads it.
     */
    private String cityCode;
    private MapView mapView;
    /**
     * Both markers are created in initMap only when the intent carries both a start and an end
     * point; the locate buttons then move and show them.
     */
    private Marker carMarker;
    private Marker myMarker;
    private UserEntity user;
    AMap aMap;
    LatLng endLatLng = null;
    private LatLng startLatLng = null;
    /**
     * Navigation engine shared through AMapNavi.getInstance; its route results reach
     * onCalculateRouteSuccess, which draws into routeOverlay, and it is destroyed in onDestroy.
     */
    private AMapNavi aMapNavi;
    private RouteOverLay routeOverlay;
    /**
     * Handed in by the map through activate and cleared by deactivate;
     * onLocationChanged(AMapLocation) only acts while it is non-null.
     */
    private OnLocationChangedListener locationListener;
    /**
     * Created lazily in activate and torn down in deactivate; null means no location updates are
     * running.
     */
    private LocationManagerProxy locationManager;
    /**
     * Turns true once onMapLoaded fires; onCalculateRouteSuccess zooms only after this, and
     * onMapLoaded does the zoom itself if a route was set first.
     */
    private boolean mapLoaded = false;
    private GeocodeSearch geocodeSearch;
    /**
     * Last successful result of each route mode, kept from the callbacks; each callback overwrites
     * only its own field.
     */
    private BusRouteResult busRouteResult;
    private WalkRouteResult walkRouteResult;
    private DriveRouteResult driveRouteResult;
    private RouteSearch routeSearch;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Assigned at construction to this activity; used for toasts, analytics events, the broadcast
     * manager and starting other activities.
     */
    private Context context = LocationActivity.this;

    /**
     * Start and end navigation points are built from the intent LatLngs in initMap, so each list
     * holds at most one point.
     */
    private NaviLatLng startNaviPoint;

    private NaviLatLng endNaviPoint;

    private ArrayList<NaviLatLng> startNaviPoints = new ArrayList<NaviLatLng>();

    private ArrayList<NaviLatLng> endNaviPoints = new ArrayList<NaviLatLng>();

    private boolean gpsOpen = false;

    // 相机位置
    static final CameraPosition defaultCamera = new CameraPosition.Builder().target(MapConstants.defaultLocation).zoom(18)
        .bearing(0).tilt(30).build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views by id.
        setContentView(R.layout.activity_location);
        PushAgent.getInstance(LocationActivity.this).onAppStart();
        user = UserSession.getInstance().getUser();

        initViews(savedInstanceState);
    }

    /**
     * Binds the views to this activity as click listener, attaches the navigation listener, and
     * forwards the saved state to the MapView before initMap asks it for its AMap.
     */
    public void initViews(Bundle savedInstanceState) {
        aMapNavi = AMapNavi.getInstance(this);
        aMapNavi.setAMapNaviListener(this);
        titleBar = (TitleBarView) findViewById(R.id.location_title_bar);

        carButton = (Button) findViewById(R.id.location_car_btn);
        myButton = (Button) findViewById(R.id.location_my_btn);
        helpDrivingImage = (ImageView) findViewById(R.id.imgHelpDriving);

        carButton.setOnClickListener(LocationActivity.this);
        myButton.setOnClickListener(LocationActivity.this);
        helpDrivingImage.setOnClickListener(LocationActivity.this);
        mapView = (MapView) findViewById(R.id.location_map);
        // MapView needs its onCreate forwarded before getMap is used in initMap; the other
        // lifecycle calls are forwarded from the matching activity methods below.
        mapView.onCreate(savedInstanceState);

        busTab = (TextView) findViewById(R.id.radioBus);
        walkTab = (TextView) findViewById(R.id.radioHoof);
        driveTab = (TextView) findViewById(R.id.radioDrive);

        busTab.setOnClickListener(LocationActivity.this);
        walkTab.setOnClickListener(LocationActivity.this);
        driveTab.setOnClickListener(LocationActivity.this);

        initMap();
    }

    /**
     * Built when the activity is constructed with a reference to this activity; it only receives
     * broadcasts after registerCarReceiver.
     */
    private BroadcastReceiver carLatLngReceiver = new CarLatLngReceiver(this);

    private void initMap() {
        // The null check lets setupMap configure listeners and the route overlay only once for
        // this AMap.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMap();
        }
        // Route and geocode searches are set up before the intent points are read, because
        // searchAddress and the walk tab click below immediately use them.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
        titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg); // 设置标题左侧按钮

        titleBar.setBtnRightWithSrc(R.drawable.share_icon);
        titleBar.setTitleText("车辆位置"); // 设置标题名称

        titleBar.setBtnLeftOnclickListener(new LocationCloseClickListener(this));

        // The map is only populated when both extras are present; with either missing no markers
        // are added and no route is requested, but the receiver is still registered.
        endLatLng = (LatLng) getIntent().getParcelableExtra("latlng_endpoint");
        startLatLng = (LatLng) getIntent().getParcelableExtra("latlng_startpoint");
        if (endLatLng != null && startLatLng != null) {
            endNaviPoint = new NaviLatLng(endLatLng.latitude, endLatLng.longitude);
            endNaviPoints.add(endNaviPoint);

            // Asynchronous; the reply lands in onRegeocodeSearched and sets cityCode for later bus
            // queries.
            searchAddress(endLatLng);

            addCarMarker(endLatLng);
            addMyMarker(startLatLng);
            startNaviPoint = new NaviLatLng(startLatLng.latitude, startLatLng.longitude);
            startNaviPoints.add(startNaviPoint);
            // 将经纬度转化为新类型latlng
            LatLng startLatLng = new LatLng(startNaviPoint.getLatitude(), startNaviPoint.getLongitude());

            LatLng endLatLng;
            endLatLng = this.endLatLng;
            // 默认显示步行路线
            walkTab.performClick();
        }
        // Always reached from onCreate, so localBroadcastManager is set by the time onDestroy
        // calls unregisterCarReceiver.
        registerCarReceiver();
    }

    private void unregisterCarReceiver() {
        // Depends on registerCarReceiver having run first, since that is where
        // localBroadcastManager is assigned.
        localBroadcastManager.unregisterReceiver(carLatLngReceiver);
    }

    private void registerCarReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with this exact action string reach carLatLngReceiver.
        filter.addAction("carcare.intent.action.ACTION_CAR_LATLNG");
        localBroadcastManager.registerReceiver(carLatLngReceiver, filter);
    }

    private void setupMap() {
        AMapOptions aMapOptions = new AMapOptions();
        aMapOptions.camera(defaultCamera);

        // This activity is the location source, so the map calls activate and deactivate on it.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false); // 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(false);// 是否显示蓝色定位图标和范围。 false表示只显示地图不显示定位蓝点和精度圈
        aMap.getUiSettings().setZoomControlsEnabled(false); // 设置缩放按钮是否显示

        aMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
        aMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
        aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
        aMap.setOnMapTouchListener(new LocationMapTouchListener(this));

        // Starts with no path; onCalculateRouteSuccess fills it via setRouteInfo before adding it
        // to the map.
        routeOverlay = new RouteOverLay(aMap, null);
    }

    /**
     * 反地理编码查询
     */
    public void searchAddress(LatLng position) {
        // Looks up the address within 1000 metres of the point, with "autonavi" as the coordinate
        // type of the given LatLonPoint.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(position.latitude, position.longitude), 1000,
            "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LocationActivity");
        MobclickAgent.onResume(this);
        // The MapView needs the activity's resume and pause forwarded to keep its rendering in
        // step.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LocationActivity");
        MobclickAgent.onPause(this);
        mapView.onPause();
        // Stops location updates whenever the activity leaves the foreground; activate restarts
        // them because deactivate nulls locationManager.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterCarReceiver();
        mapView.onDestroy();
        // Releases the navigation engine last, after the receiver and map view are torn down.
        aMapNavi.destroy();
    }

    @Override
    public void deactivate() {
        locationListener = null;
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destroy();
        }
        locationManager = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        // Ignores fixes that arrive after deactivate has cleared locationListener.
        if (locationListener != null && aLocation != null) {
            Double geoLat = aLocation.getLatitude();// 纬度
            Double geoLng = aLocation.getLongitude();// 经度
        }
    }

    /**
     * 位置变化
     */
    @Override
    public void onLocationChanged(Location location) {
        // Only logs the fix, with time formatted by AMapUtil.convertToTime; nothing on the map
        // changes.
        if (location != null) {
            Double geoLat = location.getLatitude();
            Double geoLng = location.getLongitude();
            DebugLog.i("定位成功:(" + geoLng + "," + geoLat + ")" + "\n"
                       + "精    度    :" + location.getAccuracy() + "米" + "\n" + "定位方式:" + location.getProvider() + "\n" + "定位时间:"
                       + AMapUtil.convertToTime(location.getTime()));
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        if (locationManager == null) {
            locationManager = LocationManagerProxy.getInstance(this);
            // Requests fixes from the "lbs" provider at most every 5000 ms or after 10 m of
            // movement, delivered back to this activity; the null check avoids a second
            // registration when the map activates again.
            locationManager.requestLocationUpdates("lbs", 5000, 10, this);
        }
    }

    /**
     * 街道反地理编码查询回调函数
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Code 0 means success here; only then are the city code and nearby POI titles read.
        if (result != null && result.getRegeocodeAddress() != null && rCode == 0) {
            RegeocodeAddress address = result.getRegeocodeAddress();
            cityCode = address.getCityCode(); // 城市编码
            List<PoiItem> list = address.getPois();
            for (PoiItem item : list) {
                DebugLog.i("queryTitle: " + item.getTitle());
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Only the first geocode address is taken on success; codes 27 and 32 get their own log
        // messages, any other code a generic one.
        if (rCode == 0) {
            if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
            } else {
                DebugLog.i("没有结果！");
            }
        } else if (rCode == 27) {
            DebugLog.i("网络错误！");
        } else if (rCode == 32) {
            DebugLog.i("Key无效！");
        } else {
            DebugLog.i("其他错误！");
        }
    }

    /**
     * Required by OnPoiSearchListener; no POI searches are sent here, so both callbacks do
     * nothing.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail detail, int rCode) {
    }

    /**
     * 开车路线结果回调
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // Only the first of the returned paths is drawn; if rCode is 0 but there are no paths,
        // nothing changes and no toast is shown.
        if (rCode == 0) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                driveRouteResult = result;
                DrivePath drivePath = driveRouteResult.getPaths().get(0);
                // Clearing first removes what an earlier route search drew, so routes from
                // different modes do not stack on the map.
                aMap.clear();
                DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(this, aMap, drivePath,
                    driveRouteResult.getStartPos(), driveRouteResult.getTargetPos());
                // Removes any overlay pieces before adding them, then fits the camera to the whole
                // route with zoomToSpan.
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();
            }
        } else if (rCode == 27) {
            ToastUtil.showShort(context, "路线计算失败！");
        } else if (rCode == 32) {
            ToastUtil.showShort(context, "搜索失败,请检查网络连接！");
        } else {
            ToastUtil.showShort(context, "路线计算失败");
        }
    }

    /**
     * 公交路线结果回调
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {
        // A bus search that succeeds with no paths, or fails with a code other than 27 or 32,
        // falls back to driving; 27 and 32 only show a toast.
        if (rCode == 0) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                busRouteResult = result;
                BusPath busPath = busRouteResult.getPaths().get(0);
                aMap.clear();
                BusRouteOverlay routeOverlay = new BusRouteOverlay(this, aMap, busPath, busRouteResult.getStartPos(),
                    busRouteResult.getTargetPos());
                routeOverlay.removeFromMap();
                routeOverlay.addToMap();
                routeOverlay.zoomToSpan();
            } else {
                ToastUtil.showShort(context, "路线计算失败！,为你转成驾车模式");
                // Sends a new asynchronous drive query; the drive callback has no fallback of its
                // own, so the switch cannot loop.
                driveTab.performClick();
            }
        } else if (rCode == 27) {
            ToastUtil.showShort(context, "搜索失败,请检查网络连接！");
        } else if (rCode == 32) {
            ToastUtil.showShort(context, "key验证无效！");
        } else {
            ToastUtil.showShort(context, "路线计算失败！,为你转成驾车模式");
            driveTab.performClick();
        }
    }

    /**
     * 步行路线结果回调
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
        // Same flow as the bus callback, but only code 27 is handled apart, so an invalid-key
        // reply of 32 also falls back to driving.
        if (rCode == 0) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                walkRouteResult = result;
                WalkPath walkPath = walkRouteResult.getPaths().get(0);
                aMap.clear();
                WalkRouteOverlay routeOverlay = new WalkRouteOverlay(this, aMap, walkPath, walkRouteResult.getStartPos(),
                    walkRouteResult.getTargetPos());
                routeOverlay.removeFromMap();
                routeOverlay.addToMap();
                routeOverlay.zoomToSpan();
            } else {
                ToastUtil.showShort(context, "路线计算失败！,为你转成驾车模式");
                driveTab.performClick();
            }
        } else if (rCode == 27) {
            ToastUtil.showShort(context, "搜索失败,请检查网络连接！");
        } else {
            ToastUtil.showShort(context, "路线计算失败！,为你转成驾车模式");
            driveTab.performClick();
        }
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        // Each route case rebuilds the same start/end pair from startLatLng and endLatLng, so all
        // three modes route between the same two points.
        Intent intent;
        switch (v.getId()) {
        // 公交路线
            case R.id.radioBus:
                busTab.setEnabled(false);
                driveTab.setEnabled(true);
                walkTab.setEnabled(true);
                FromAndTo fromAndTo = new FromAndTo(AMapUtil.convertToLatLonPoint(startLatLng),
                    AMapUtil.convertToLatLonPoint(endLatLng));
                // 公交查询需要城市编码
                BusRouteQuery busRouteQuery = new BusRouteQuery(fromAndTo, RouteSearch.BusDefault, cityCode, 0);
                routeSearch.calculateBusRouteAsyn(busRouteQuery);// 异步路径规划公交模式查询
                break;
            // 开车路线图
            case R.id.radioDrive:
                busTab.setEnabled(true);
                driveTab.setEnabled(false);
                walkTab.setEnabled(true);
                FromAndTo fromAndTo1 = null;
                fromAndTo1 = new FromAndTo(AMapUtil.convertToLatLonPoint(startLatLng),
                    AMapUtil.convertToLatLonPoint(endLatLng));

                DriveRouteQuery driveRouteQuery = new DriveRouteQuery(fromAndTo1, RouteSearch.DrivingDefault, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                routeSearch.calculateDriveRouteAsyn(driveRouteQuery);// 异步路径规划驾车模式查询
                break;
            case R.id.radioHoof:
                busTab.setEnabled(true);
                driveTab.setEnabled(true);
                walkTab.setEnabled(false);

                FromAndTo fromAndTo2 = null;
                fromAndTo2 = new FromAndTo(AMapUtil.convertToLatLonPoint(startLatLng),
                    AMapUtil.convertToLatLonPoint(endLatLng));
                WalkRouteQuery walkRouteQuery = new WalkRouteQuery(fromAndTo2, RouteSearch.WalkDefault);
                routeSearch.calculateWalkRouteAsyn(walkRouteQuery);// 异步路径规划步行模式查询
                break;
            case R.id.location_my_btn:
                if (startLatLng != null) {
                    MobclickAgent.onEvent(context, "ICZ_CarPosition_Driver");
                    DebugLog.i("starPiont:" + startLatLng);
                    // changeLatLng recentres without changing zoom; the camera jumps there first,
                    // then an 800 ms animation to the same point runs with a callback.
                    CameraUpdate mNewLatLng = CameraUpdateFactory.changeLatLng(startLatLng);
                    myMarker.setPosition(startLatLng);
                    myMarker.setVisible(true);
                    aMap.moveCamera(mNewLatLng);
                    // Cancel and finish of this animation are passed to
                    // LocationMapCameraCancelCallback.
                    aMap.animateCamera(mNewLatLng, 800, new LocationMapCameraCancelCallback(this));
                } else {
                    ToastUtil.showShort(LocationActivity.this, "没有位置信息！");
                }
                break;
            case R.id.location_car_btn:
                if (endLatLng != null) {
                    MobclickAgent.onEvent(context, "ICZ_CarPosition_Car");
                    DebugLog.i("endPiont:" + endLatLng);
                    CameraUpdate mNewLatLng = CameraUpdateFactory.changeLatLng(endLatLng);
                    carMarker.setPosition(endLatLng);
                    carMarker.setVisible(true);
                    aMap.moveCamera(mNewLatLng);
                    // The car button uses LocationMapCameraCallback instead of the driver button's
                    // cancel callback.
                    aMap.animateCamera(mNewLatLng, 800, new LocationMapCameraCallback(this));
                } else {
                    ToastUtil.showShort(LocationActivity.this, "没有位置信息！");
                }
                break;
            case R.id.imgHelpDriving:
                MobclickAgent.onEvent(context, "ICZ_CarPosition_DrivingService");
                // Starts the driving-help screen; this activity stays on the back stack.
                intent = new Intent(context, HelpDriveActivity.class);
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 添加我的位置标记点
     * 
     * @param position
     */
    private void addMyMarker(LatLng position) {
        // Keeps the returned Marker so the driver button can move and show it later instead of
        // adding a new one.
        MarkerOptions options = new MarkerOptions();
        options.position(position);
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.my_position_icon);
        options.icon(markerIcon);
        myMarker = aMap.addMarker(options);
    }

    /**
     * 车辆停靠点位置标记
     * 
     * @param position
     */
    private void addCarMarker(LatLng position) {
        // Same as addMyMarker but with the car icon; the marker is kept in carMarker for the car
        // button.
        MarkerOptions options = new MarkerOptions();
        options.position(position);
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.car_position_icon);
        options.icon(markerIcon);
        carMarker = aMap.addMarker(options);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Toggles the info window on every tap; returning false lets the map's default
        // marker-click handling also run.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        return false;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null from both adapter methods leaves the map to draw its default info window.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onMapLoaded() {
        // If a navigation route was drawn before the map finished loading, the zoom it skipped is
        // done here.
        mapLoaded = true;
        if (routeOverlay != null) {
            routeOverlay.zoomToSpan();
        }
    }

    /**
     * The navigation listener methods without a body are required by AMapNaviListener; this screen
     * only reacts to route results.
     */
    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onArrivedWayPoint(int wayPointIndex) {
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        // The SDK error code is appended to the toast text, so a code of 3 shows as "路径规划出错3".
        ToastUtil.showShort(this, "路径规划出错" + errorCode);
    }

    @Override
    public void onGetNavigationText(int type, String text) {
    }

    @Override
    public void onCalculateRouteSuccess() {
        // Returns early when the engine has no path, leaving the overlay unchanged.
        AMapNaviPath naviPath = aMapNavi.getNaviPath();
        if (naviPath == null) {
            return;
        }
        // 获取路径规划线路，显示到地图上
        routeOverlay.setRouteInfo(naviPath);
        // Transparent start and end bitmaps hide the overlay's own endpoint icons, leaving this
        // activity's car and driver markers as the only endpoint marks.
        routeOverlay.setEndPointBitmap(BitmapDescriptorFactory.fromResource(R.drawable.transparent).getBitmap());
        routeOverlay.setStartPointBitmap(BitmapDescriptorFactory.fromResource(R.drawable.transparent).getBitmap());
        routeOverlay.addToMap();
        // zoomToSpan needs the map laid out, so it is skipped until mapLoaded is set; onMapLoaded
        // makes up for it.
        if (mapLoaded)
            routeOverlay.zoomToSpan();
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onStartNavi(int naviType) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {
    }

    /**
     * Provider status callbacks come with the location listener interface; provider changes are
     * not tracked.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Navigation location updates are not used.
     */
    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }
}
