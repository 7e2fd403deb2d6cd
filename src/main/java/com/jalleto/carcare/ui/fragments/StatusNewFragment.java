/*
 * Shows the car's status screen: a map with a marker at the car's last reported position, readings
 * for remaining fuel, current mileage and endurance mileage, and shortcuts that open other
 * screens. onViewCreated stores the cache, then initViews finds the widgets and starts the
 * recent-location request, then loadData sets up the map once and requests the car status.
 * setStatusData fills the readings and then requests maintenance info. searchAddressAt starts a
 * reverse geocode whose answer, in onRegeocodeSearched, labels the marker, caches a region record
 * and moves the camera. The fragment feeds phone location to the map through activate and
 * deactivate, and passes its lifecycle calls on to the MapView.
 */
package com.jalleto.carcare.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.RegeocodeRoad;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.volley.Request;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.constants.MapConstants;
import com.jalleto.carcare.entity.Illegal.InfoList;
import com.jalleto.carcare.entity.ProvincialCityEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.entity.bopaicity.MaintainCarJudge;
import com.jalleto.carcare.entity.status.CarStatusEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.ACache;
import com.jalleto.carcare.tools.DateTool;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.tools.map.AMapUtil;
import com.jalleto.carcare.ui.activitys.FuelrecordActivity;
import com.jalleto.carcare.ui.activitys.GeoFenceActivity;
import com.jalleto.carcare.ui.activitys.IllegaListActivity;
import com.jalleto.carcare.ui.activitys.MainActivity;
import com.jalleto.carcare.ui.activitys.MyShareActivity;
import com.jalleto.carcare.ui.activitys.NoticeStateActivity;
import com.jalleto.carcare.ui.activitys.VisitMaintainActivity;
import com.jalleto.carcare.ui.activitys.VoltageActivity;
import com.jalleto.carcare.ui.base.BaseFragment;
import com.jalleto.carcare.ui.widgets.MultiDirectionSlidingDrawer;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.jalleto.carcare.ui.widgets.dialog.AlertDialogBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class StatusNewFragment extends BaseFragment implements
        View.OnClickListener, AMapLocationListener, AMap.InfoWindowAdapter,
        AMap.OnMapLoadedListener, AMap.OnMarkerClickListener,
        LocationSource, GeocodeSearch.OnGeocodeSearchListener,
        PoiSearch.OnPoiSearchListener {
    /**
     * Starting camera that initMap applies before any car position is known: zoom 18, north up,
     * tilted 30 degrees toward the default location.
     */
    static final CameraPosition DEFAULT_CAMERA_POSITION = new CameraPosition.Builder()
            .target(MapConstants.defaultLocation)
            .zoom(18F)
            .bearing(0F)
            .tilt(30F).build();
    private static int REFRESH_INTERVAL = 1000;
    private static int REFRESH_PERIOD = 15000;
    /**
     * Set by casting the host in onAttach, so hosting this fragment in any other activity throws
     * ClassCastException. It supplies the inflater, starts screens and toggles the slide menu.
     */
    MainActivity mainActivity;
    private MultiDirectionSlidingDrawer drawer;
    private TitleBarView titleBar;
    /**
     * Created without a position by addCarMarker during initMap. searchAddressAt, setCarMarker and
     * onRegeocodeSearched all dereference it, so they need initMap to have run first.
     */
    private Marker positionMarker;
    private TextView oilRemainText;
    private TextView currentMileageText;
    private TextView enduranceMileageText;
    private Button locateCarButton;
    private LinearLayout menuRootLayout;
    private TextView rulesQueryText;
    private TextView safetyAreaText;
    private TextView oilManageText;
    private TextView voltageWarnText;
    private TextView inletText;
    private TextView illegalCountText;
    private View rootView;
    ImageView btnOpenView;
    private MapView mapView;
    AMap aMap;
    /**
     * Handed in by the map in activate and cleared in deactivate; location fixes are forwarded to
     * the map only while it is set.
     */
    private OnLocationChangedListener locationListener;
    /**
     * No method in this file assigns it, yet onRegeocodeSearched reads its coordinates and uses it
     * as the camera target, so it must be non-null before a reverse-geocode result arrives.
     */
    LatLng carLatLng = null;
    /**
     * Latest phone position, overwritten on each forwarded location fix.
     */
    LatLng locationLatLng = null;
    /**
     * Recreated on every loadData call, so searchAddressAt needs loadData to have run first.
     */
    private GeocodeSearch geocodeSearch;
    /**
     * Built with no route in initMap; onMapLoaded only asks it to zoom to its span.
     */
    private RouteOverLay routeOverlay;
    private UserEntity carUser;
    private String brandName;
    private ImageView deleteIcon;
    private UserEntity userEntity;
    private boolean isMapLoaded = false;
    private Timer refreshTimer = null;
    private TimerTask refreshTask = null;
    private boolean isHidden = false;
    private boolean isFirstLoad = true;
    /**
     * While false, searchAddressAt and onRegeocodeSearched recenter the map on the car and
     * onRegeocodeSearched labels the marker; while true, both skip those steps.
     */
    private boolean isRoadShown = false;

    private View voltageRootView;
    private View fuelRootView;
    private View oilDotView;
    private View enduranceDotView;
    private View maintainRootView;
    private View flexibleRootView;
    /**
     * Read from the cache in initViews. When it equals "Analoglogin", the share banner is hidden,
     * several entries are disabled and setStatusData shows fixed readings.
     */
    private String loginType;

    float startX = 0;
    float startY = 0;
    float endX = 0;
    float endY = 0;

    /**
     * Created lazily in activate and destroyed and nulled in deactivate, so a later activate
     * builds a fresh one.
     */
    private LocationManagerProxy locationProxy;

    Context context;
    /**
     * Assigned in onViewCreated before initViews runs, because initViews reads loginType from it.
     */
    private ACache cache;

    /**
     * Finds the widgets, routes their clicks to onClick, attaches the drawer's open and close
     * listeners, applies the demo-login limits, creates the MapView and starts loading the car's
     * recent location.
     */
    private void initViews(Bundle savedInstanceState) {
        titleBar = (TitleBarView) rootView.findViewById(R.id.status_title_bar);
        titleBar.setCommonTitle(0, 0, 0);
        titleBar.setBtnLeftWithSrc(R.drawable.title_slide_user_bg);
        titleBar.setBtnLeftOnclickListener(this);
        titleBar.setTitleOnclickListener(this);
        titleBar.setBtnRightWithSrc(R.drawable.title_message_bj);
        titleBar.setBtnRightOnclickListener(this);

        oilRemainText = (TextView) rootView
                .findViewById(R.id.tv_oil_remail_num);
        currentMileageText = (TextView) rootView
                .findViewById(R.id.tv_current_mileage_num);
        enduranceMileageText = (TextView) rootView
                .findViewById(R.id.tv_endurance_mileage_num);
        menuRootLayout = (LinearLayout) rootView
                .findViewById(R.id.ll_open_menu_root);

        oilManageText = (TextView) rootView.findViewById(R.id.tv_oil_manage);
        rulesQueryText = (TextView) rootView.findViewById(R.id.tv_rules_query);
        safetyAreaText = (TextView) rootView.findViewById(R.id.tv_safety_area);
        voltageWarnText = (TextView) rootView
                .findViewById(R.id.tv_voltage_warn);

        illegalCountText = (TextView) rootView
                .findViewById(R.id.tvIllegaCount);
        inletText = (TextView) rootView
                .findViewById(R.id.tvByInlet);
        flexibleRootView = rootView.findViewById(R.id.rel_flexible_root);
        voltageRootView = rootView.findViewById(R.id.rl_voltage_root);
        fuelRootView = rootView.findViewById(R.id.rl_fuel_root);
        oilDotView = rootView.findViewById(R.id.v_oil_dot);
        enduranceDotView = rootView
                .findViewById(R.id.v_endurance_mileage_dot);
        maintainRootView = rootView.findViewById(R.id.rel_maintain_root);
        deleteIcon = (ImageView) rootView.findViewById(R.id.flexible_del_icon);

        oilManageText.setOnClickListener(this);
        rulesQueryText.setOnClickListener(this);
        safetyAreaText.setOnClickListener(this);
        voltageWarnText.setOnClickListener(this);
        maintainRootView.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        flexibleRootView.setOnClickListener(this);
        // An alpha of 190 out of 255 leaves the banner background about three quarters opaque.
        flexibleRootView.getBackground().setAlpha(190);
        btnOpenView = (ImageView) rootView.findViewById(R.id.btn_open_view);
        drawer = (MultiDirectionSlidingDrawer) rootView.findViewById(R.id.drawer);
        drawer.initState();
        drawer.setOnDrawerOpenListener(new PullDownListener(this));
        drawer.setOnDrawerCloseListener(new PullUpListener(this));
        // 刷新位置
        locateCarButton = (Button) rootView.findViewById(R.id.location_car_btn);
        locateCarButton.setOnClickListener(this);

        // Only this exact cached value turns on demo mode. A null or empty entry leaves every
        // feature enabled.
        loginType = cache.getAsString("Analoglogin");
        if (!StringUtil.isNullOrEmpty(loginType) && "Analoglogin".equals(loginType)) {
            flexibleRootView.setVisibility(View.GONE);
            maintainRootView.setEnabled(false);
        }
        DebugLog.i("tracelog" + DateTool.getDate());
        if ("2015-09-31".equals(DateTool.getDate())) {
            inletText.setVisibility(View.GONE);
        }
        if (!StringUtil.isNullOrEmpty(MainApp.getInstance().getDebugTag())) {
            ToastUtil.showShort(context, "BB");
        }

        // MapView.onCreate must get the saved state before loadData calls getMap. The resume,
        // pause, save and destroy calls are forwarded from the fragment's matching callbacks.
        mapView = (MapView) rootView.findViewById(R.id.status_location_map);
        mapView.onCreate(savedInstanceState);
        // The request is asynchronous, and onViewCreated calls loadData right after this method
        // returns, which sets up aMap and geocodeSearch.
        loadUserVehicle();
    }

    /**
     * Fixed 500 ms animation. A null callback is allowed, as onRegeocodeSearched passes one.
     */
    private void animateCamera(CameraUpdate update,
                               AMap.CancelableCallback callback) {
        aMap.animateCamera(update, 500, callback);
    }

    /**
     * 广播车辆坐标
     */
    private void sendCarLatLngBroadcast(LatLng endLatLng) {
        // Sent through LocalBroadcastManager, so only receivers registered with it inside this app
        // get the action. The LatLng travels under the key "latlng_endpoint".
        Intent intent = new Intent("carcare.intent.action.ACTION_CAR_LATLNG");
        intent.putExtra("latlng_endpoint", endLatLng);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * 标记车辆位置，并广播车辆坐标
     */
    void setCarMarker(LatLng latLng) {
        // Moves the marker first and then tells other components the car's position. It needs
        // positionMarker from initMap.
        positionMarker.setPosition(latLng);
        sendCarLatLngBroadcast(latLng);
    }

    /**
     * 展示车辆各个参数（当前里程，剩余燃油，续航里程）
     */
    void setStatusData(CarStatusEntity carStatus) {
        // Replaces null readings with "0" so parseFloat never sees null. A non-numeric string
        // still throws NumberFormatException, which this method does not catch.
        normalizeStatus(carStatus);
        float oilRemain = Float.parseFloat(carStatus.getRemainFuel());
        float carMileage = Float.parseFloat(carStatus.getCarMiles());
        float oilMileage = Float.parseFloat(carStatus.getEnduranceMileage());
        // Demo mode swaps in fixed readings. With fuel 9 and endurance 40, the fuel dot turns
        // yellow (9 <= 10) and the endurance dot turns red (40 < 50).
        if (!StringUtil.isNullOrEmpty(loginType) && "Analoglogin".equals(loginType)) {
            oilRemain = 9;// 剩余燃油
            carMileage = 2017;// 当前里程
            oilMileage = 40;// 续航里程数
        }

        // "%.0f" rounds to a whole number, so 12.6 shows as "13". Because no decimal part is left,
        // checkMaintainDue can later parse the mileage text with Integer.parseInt.
        String strOilRemain = String.format("%.0f", oilRemain);// 剩余燃油（格式化）
        String strCarMileage = String.format("%.0f", carMileage);// 当前里程（格式化）
        String strOilMileage = String.format("%.0f", oilMileage);// 续航里程数（格式化）
        oilRemainText.setText(strOilRemain);
        oilRemainText.setText(strOilRemain);
        currentMileageText.setText(strCarMileage);// 当前里程
        // The formatted mileage is also cached under "currentmile" for use outside this screen.
        MainApp.getInstance().getCache().put("currentmile", strCarMileage);
        enduranceMileageText.setText(strOilMileage);// 续航里程数
        // 剩余燃油不超过10时
        if (oilRemain <= 10) {
            oilDotView.setBackgroundResource(R.drawable.dot_oil_yellow);
        }
        // 剩余燃油不超过1时
        if (oilRemain <= 1) {
            oilDotView.setBackgroundResource(R.drawable.dot_oil_red);
        }
        // 续航里程数小于100时
        if (oilMileage < 100) {
            enduranceDotView.setBackgroundResource(R.drawable.dot_oil_yellow);
        }
        // 续航里程数小于50时
        if (oilMileage < 50) {
            enduranceDotView.setBackgroundResource(R.drawable.dot_oil_red);
        }

        // Any reading of exactly zero disables the oil and voltage entries and shows the title bar
        // alert, whose click opens the explanation dialog in onClick. A fuel value of 0.3 is
        // displayed as "0" but does not trigger this, since the float is not zero.
        if (oilRemain == 0 || carMileage == 0 || oilMileage == 0) {
            oilManageText.setEnabled(false);
            voltageWarnText.setEnabled(false);
            titleBar.showAlertIcon();
        }
        // Maintenance info is requested only after the mileage text is filled, because
        // checkMaintainDue reads that text.
        loadMaintenanceInfo();
    }

    /**
     * 初始化汽车参数
     */
    private void loadCarStatus(String imei) {
        // Sends the session parameters plus the imei. A successful response goes to
        // CarStatusListener and a failure to StatusLoadErrorListener.
        showLoading("\u6b63\u5728\u8f7d\u5165\u6570\u636e...");
        Map<String, String> params = UserSession.getInstance()
                .getSessionParams();
        params.put("imei", imei);
        RequestManager.getInstance().newStringRequest(Request.Method.POST,
                "https://app1.carservice.example/CarcareService/condition/query", new CarStatusListener(
                        StatusNewFragment.this),
                new StatusLoadErrorListener(StatusNewFragment.this),
                params);
    }

    /**
     * 请求车辆最近一次点的坐标值
     */
    private void loadRecentLocation(String imei) {
        Map<String, String> params = UserSession.getInstance()
                .getSessionParams();
        params.put("imei", imei);
        // Tagged "get_position_tag" so that onDestroyView can cancel any of these requests still
        // pending.
        RequestManager.getInstance().newTaggedStringRequest(1,
                "https://app1.carservice.example/CarcareService/location/getrecentlocation",
                new LocationDataListener(StatusNewFragment.this),
                new StatusNoopErrorListener(StatusNewFragment.this),
                params, "get_position_tag");
    }

    /**
     * 执行数据载入
     */
    private void loadData() {
        // Runs when the view is created and again each time the fragment is shown. The map is set
        // up only once, but geocodeSearch is rebuilt and the car status reloaded on every call.
        userEntity = UserSession.getInstance().getUser();
        if (userEntity != null) {
            titleBar.setTitleText("\u8f66\u51b5");
        }
        // This guard keeps a second marker and a second set of listeners from being added when
        // loadData runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
            initMap();
        }

        geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(this);
        if (userEntity != null) {
            loadCarStatus(userEntity.getVEHICLE_DATA());
        }
    }

    /**
     * 初始化地图，并加载车辆标记
     */
    private void initMap() {

        // setLocationSource(this) makes the map call activate and deactivate, and enabling
        // my-location is what triggers activate. The map's own locate button and zoom controls are
        // hidden.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(DEFAULT_CAMERA_POSITION));
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setInfoWindowAdapter(this);
        routeOverlay = new RouteOverLay(aMap, null);
        aMap.getUiSettings().setLogoPosition(
                AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);
        aMap.setOnMapTouchListener(new MapTouchListener(this));
        // The marker gets no position here; searchAddressAt or setCarMarker places it later.
        addCarMarker();
    }

    private void addCarMarker() {
        MarkerOptions locationMarker = new MarkerOptions();
        locationMarker.icon(BitmapDescriptorFactory
                .fromResource(R.drawable.car_position_icon));
        positionMarker = aMap.addMarker(locationMarker);
    }

    /**
     * 获取违章列表
     */
    private void loadIllegalCount() {
        // Sends only the session parameters, with no imei. Errors go to the silent listener.
        // onResume calls this, so the count refreshes on every resume.
        Map<String, String> params = UserSession.getInstance()
                .getSessionParams();
        RequestManager.getInstance().newStringRequest(Request.Method.POST,
                "https://app1.carservice.example/CarcareService/Violation/carList",
                new IllegalListListener(StatusNewFragment.this),
                new StatusSilentErrorListener(StatusNewFragment.this), params);
    }

    /**
     * 获得道路名称
     */
    public String getRoadAddress(RegeocodeResult result) {
        // Joins the first road's name and the street number: road "Main Rd" with number "12" gives
        // "Main Rd12". With no roads, the street number alone is returned.
        List<RegeocodeRoad> roadList = result.getRegeocodeAddress().getRoads();
        String road;
        if (roadList != null && roadList.size() > 0) {
            road = roadList.get(0).getName()
                    + result.getRegeocodeAddress().getStreetNumber().getNumber();
        } else {
            road = result.getRegeocodeAddress().getStreetNumber().getNumber();
        }
        return road;
    }

    /**
     * Saves brandName for the record built in onRegeocodeSearched, and requests the recent
     * location only when VEHICLE_DATA is non-empty. That value is sent as the imei, as it is in
     * loadCarStatus.
     */
    public void loadUserVehicle() {
        carUser = UserSession.getInstance().getUser();
        if (carUser != null) {
            brandName = carUser.getBRANDNAME();
            String vehicleData = carUser.getVEHICLE_DATA();
            if (!StringUtil.isNullOrEmpty(vehicleData)) {
                loadRecentLocation(vehicleData);
            }
        }
    }

    public void searchAddressAt(LatLonPoint latlng) {
        // Asynchronous reverse geocode within 500 m, treating the point as "autonavi" coordinates.
        // The answer arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latlng, 500, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
        DebugLog.i("isRoadShow-------->" + isRoadShown);
        // Recenters right away instead of waiting for the geocode. The first move keeps the
        // current zoom and the second sets zoom 15 at the same target, so the map always ends at
        // zoom 15.
        if (!isRoadShown) {
            LatLng target = new LatLng(latlng.getLatitude(),
                    latlng.getLongitude());
            CameraUpdate cameraUpdate = CameraUpdateFactory
                    .changeLatLng(target);
            aMap.moveCamera(cameraUpdate);
            positionMarker.setPosition(target);

            aMap.moveCamera(CameraUpdateFactory
                    .newLatLngZoom(target, 15));
        }
    }

    /**
     * Shows the maintenance prompt when the displayed mileage is at least 5000 past the last
     * maintenance mileage: 23000 − 17500 = 5500 shows it. Empty text, a parse failure or any
     * exception from the judge leaves visibility unchanged.
     */
    public void checkMaintainDue(MaintainCarJudge judgeBean) {
        String mile = currentMileageText.getText().toString();
        DebugLog.i("tracelog" + mile);
        if (!StringUtil.isNullOrEmpty(mile)) {
            try {
                int milea = Integer.parseInt(mile);
                int mail = milea - judgeBean.getInfo().getLastMaintenanceMile();
                if (mail >= 5000) {
                    inletText.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
            }

        }
    }

    /**
     * 规范车况数据
     */
    public void normalizeStatus(CarStatusEntity carStatusEntity) {
        if (carStatusEntity.getCarMiles() == null) {
            carStatusEntity.setCarMiles("0");
        }
        if (carStatusEntity.getEnduranceMileage() == null) {
            carStatusEntity.setEnduranceMileage("0");
        }
        if (carStatusEntity.getRemainFuel() == null) {
            carStatusEntity.setRemainFuel("0");
        }
    }

    /**
     * 展示违章数量
     */
    public void showIllegalCount(List<InfoList> bean) {
        int sumIllegal = 0;
        for (int i = 0; i < bean.size(); i++) {
            if (bean.get(i) != null) {
                try {
                    sumIllegal += Integer.parseInt(bean.get(i).getCount());
                } catch (Exception e) {
                }
            }
        }
        if (sumIllegal == 0) {
            illegalCountText.setText("(\u6682\u65e0\u8fdd\u7ae0)");
        } else {
            illegalCountText.setText("(" + sumIllegal + "\u6761\u8fdd\u7ae0)");
        }
    }

    public void setHiddenState(boolean hidden) {
        isHidden = hidden;
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        if (locationProxy == null) {
            locationProxy = LocationManagerProxy.getInstance(context);
            // 参数依次为：定位provider、最短时间间隔（毫秒）、距离间隔（米）、定位监听者
            locationProxy.requestLocationUpdates(
                    LocationProviderProxy.AMapNetwork, 2000, 10, this);
        }
    }

    @Override
    public void deactivate() {
        locationListener = null;
        if (locationProxy != null) {
            locationProxy.removeUpdates(this);
            locationProxy.destroy();
        }
        locationProxy = null;
    }

    /**
     * 加载保养信息
     */
    public void loadMaintenanceInfo() {
        // Sends only the session parameters. The response goes to MaintainJudgeListener and errors
        // to StatusErrorToastListener.
        Map<String, String> params = UserSession.getInstance()
                .getSessionParams();
        RequestManager.getInstance().newStringRequest(Request.Method.POST,
                "https://app1.carservice.example/CarcareService/Maintenance/maintenanceInfo",
                new MaintainJudgeListener(StatusNewFragment.this),
                new StatusErrorToastListener(StatusNewFragment.this),
                params);
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here leaves the map to use the full window view from getInfoWindow.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        InfoWindowData infoWindowData = (InfoWindowData) marker.getObject();
        View windowView = mainActivity.getLayoutInflater().inflate(R.layout.custom_info_window, null);
        TextView tvTitle = (TextView) windowView.findViewById(R.id.tv_window_title);
        TextView tvSubtitle = (TextView) windowView.findViewById(R.id.tv_window_subtitle);
        if (infoWindowData != null) {
            tvTitle.setText(infoWindowData.getTitle2());
            tvSubtitle.setText(infoWindowData.getSubtitle());
        }
        LinearLayout linearLayout = (LinearLayout) windowView.findViewById(R.id.ll_find_road);
        // In demo mode the find-road row is disabled, but its click listener is still attached
        // below.
        if (!StringUtil.isNullOrEmpty(loginType) && "Analoglogin".equals(loginType)) {
            linearLayout.setEnabled(false);
        }
        linearLayout.setOnClickListener(new CarPositionClickListener(this));
        windowView.setBackgroundResource(R.drawable.car_location_info_bg);
        return windowView;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity)activity;
        context = (Context) getActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location_car_btn:
                MobclickAgent.onEvent(mainActivity, "ICZ_CarPosition_Car");
                if (carUser == null) {
                    break;
                }
                String vehicleData = carUser.getVEHICLE_DATA();
                if (!StringUtil.isNullOrEmpty(vehicleData)) {
                    loadRecentLocation(vehicleData);
                }
                break;
            case R.id.title_btn_left:
                mainActivity.toggleSlideMenu();
                MobclickAgent.onEvent(mainActivity, "ICZ_SidebarMenu");
                break;
            case R.id.title_alert:
                // 为什么会有0？表明您的车型可能暂不适配，无法读取油量和里程数，部分功能也就无法使用。您的车型我们正在适配中，还请耐心等待。
                new AlertDialogBuilder(context)
                        .builder().setTitle("\u4e3a\u4ec0\u4e48\u4f1a\u6709 0\uff1f").setMessage("\u8868\u660e\u60a8\u7684\u8f66\u578b\u53ef\u80fd\u6682\u4e0d\u9002\u914d\uff0c" + "\u65e0\u6cd5\u8bfb\u53d6\u6cb9\u91cf\u548c\u91cc\u7a0b\u6570\uff0c\u90e8\u5206\u529f\u80fd\u4e5f\u5c31\u65e0\u6cd5\u4f7f\u7528\u3002\n\u60a8\u7684\u8f66\u578b\u6211\u4eec\u6b63\u5728\u9002\u914d\u4e2d\uff0c\u8fd8\u8bf7\u8010\u5fc3\u7b49\u5f85\u3002")
                        .setPositiveButton("\u6211\u77e5\u9053\u4e86", new StatusNoopClickListener(StatusNewFragment.this)).show();
                break;
            case R.id.title_btn_right:
                // 消息中心
                MobclickAgent.onEvent(mainActivity, "ICZ_CarNotifyMessage");
                Intent infoCenterIntent = new Intent(mainActivity, NoticeStateActivity.class);
                mainActivity.startActivity(infoCenterIntent);
                break;
            case R.id.tv_oil_manage:
                // 油料管理
                MobclickAgent.onEvent(mainActivity, "ICZ_AddOli");
                Intent fuelRecordIntent = new Intent(mainActivity, FuelrecordActivity.class);
                mainActivity.startActivity(fuelRecordIntent);
                break;
            case R.id.tv_rules_query:
                // 车辆违规规范查询
                MobclickAgent.onEvent(mainActivity, "ICZ_CheckCarTraffic");
                Intent illegalCheckIntent = new Intent(mainActivity, IllegaListActivity.class);
                mainActivity.startActivity(illegalCheckIntent);
                break;
            case R.id.tv_safety_area:
                // 安全区域
                MobclickAgent.onEvent(mainActivity, "ICZ_GEOFence");
                Intent geoFenceIntent = new Intent(mainActivity, GeoFenceActivity.class);
                mainActivity.startActivity(geoFenceIntent);
                break;
            case R.id.tv_voltage_warn:
                // 电压报警
                MobclickAgent.onEvent(mainActivity, "ICZ_VehicleVoLtage");
                Intent voltageIntent = new Intent(mainActivity, VoltageActivity.class);
                mainActivity.startActivity(voltageIntent);
                break;
            case R.id.rel_maintain_root://到店维护
                MobclickAgent.onEvent(context, "ICZ_Maintenance");
                Intent viistSrotIntent = new Intent(context, VisitMaintainActivity.class);
                // Hands the displayed mileage text, as formatted by setStatusData, to the
                // maintenance screen.
                viistSrotIntent.putExtra("currentmile", currentMileageText.getText().toString());
                startActivity(viistSrotIntent);
                break;
            case R.id.rel_flexible_root://转发
                // No code here makes the banner visible again, so after a tap it stays hidden for
                // the rest of this view's life.
                flexibleRootView.setVisibility(View.GONE);
                startActivity(new Intent(context, MyShareActivity.class));
                break;
            case R.id.flexible_del_icon://删除
                flexibleRootView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; widget wiring happens in onViewCreated once rootView is set.
        rootView = inflater.inflate(R.layout.fragment_status_new2, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the recent-location requests carry this tag, so those are the only ones cancelled
        // here.
        RequestManager.getInstance().cancelRequests("get_position_tag");
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // rCode 0 with at least one address moves the camera to the first address at zoom 15.
        // Codes 27, 32 and any other nonzero code only write a log line.
        if (rCode == 0) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                aMap.animateCamera(CameraUpdateFactory
                        .newLatLngZoom(AMapUtil.convertToLatLng(address
                                .getLatLonPoint()), 15));
            } else {
                DebugLog.i("onGeocodeSearched:\u6ca1\u6709\u7ed3\u679c\uff01");
            }
        } else if (rCode == 27) {
            DebugLog.i("onGeocodeSearched:\u7f51\u7edc\u9519\u8bef\uff01");
        } else if (rCode == 32) {
            DebugLog.i("onGeocodeSearched:Key\u65e0\u6548\uff01");
        } else {
            DebugLog.i("onGeocodeSearched:\u5176\u4ed6\u9519\u8bef\uff01");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        DebugLog.i("StatusNewFragment---->" + hidden);
        if (hidden) {
            setHiddenState(true);
        } else {
            loadData();
            setHiddenState(false);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            Double geoLat = location.getLatitude();
            Double geoLng = location.getLongitude();
            DebugLog.i("\u5b9a\u4f4d\u6210\u529f:(" + geoLng + "," + geoLat + "" + ")\n\u7cbe    \u5ea6    :"
                    + location.getAccuracy() + "\u7c73\n\u5b9a\u4f4d\u65b9\u5f0f:"
                    + location.getProvider() + "\n\u5b9a\u4f4d\u65f6\u95f4:"
                    + AMapUtil.convertToTime(location.getTime()));
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are forwarded only after activate has supplied a listener. The phone position is
        // saved before the map's dot is updated.
        if (locationListener != null && amapLocation != null) {
            Double geoLat = amapLocation.getLatitude();
            Double geoLng = amapLocation.getLongitude();
            locationLatLng = new LatLng(geoLat, geoLng);
            locationListener.onLocationChanged(amapLocation);
        }
    }

    @Override
    public void onMapLoaded() {
        // Records that the map has loaded and zooms the empty route overlay to its span.
        isMapLoaded = true;
        if (routeOverlay != null)
            routeOverlay.zoomToSpan();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map apply its default marker-click handling.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume, so analytics records the time the page is visible.
        MobclickAgent.onPageEnd("StatusNewFragment");
        mapView.onPause();
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail detail, int rCode) {
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Gives up on a failed result or one without a formatted address, so nothing is cached and
        // the marker keeps its old label.
        if (result == null || rCode != 0
                || result.getRegeocodeAddress() == null
                || result.getRegeocodeAddress().getFormatAddress() == null)
            return;

        // The nearby points of interest are only written to the log.
        for (PoiItem poiItem : result.getRegeocodeAddress().getPois()) {
            DebugLog.i("queryTitle: " + poiItem.getTitle());
        }

        String queryTitle = getRoadAddress(result);//道路名称门牌号
        String addressName = result.getRegeocodeAddress().getFormatAddress();
        ProvincialCityEntity provincialCity = new ProvincialCityEntity();
        String cityStr = result.getRegeocodeAddress().getCity();
        // When the city is empty, the province is stored as the city.
        if (StringUtil.isNullOrEmpty(cityStr)) {
            provincialCity.setCity(result.getRegeocodeAddress().getProvince());
        } else {
            provincialCity.setCity(cityStr);
        }
        provincialCity.setCarBrand(brandName);
        // 省份信息
        provincialCity.setProvince(result.getRegeocodeAddress().getProvince());
        // 地区信息
        provincialCity.setRegion(result.getRegeocodeAddress().getDistrict());
        // Uses the car's coordinates, not the geocoded point, so carLatLng must be set by now.
        provincialCity.setGpsLatitude(carLatLng.latitude + "");
        provincialCity.setGpsLongitude(carLatLng.longitude + "");
        DebugLog.i("ProvincialCityEntity--" + result.getRegeocodeAddress().getProvince().toString() + "---"
                + result.getRegeocodeAddress().getCity().toString());
        // 将信息放入缓存库
        MainApp.getInstance().getCache()
                .put("select_about_4s", provincialCity);
        if (!isRoadShown) {
            // Centers on the car at zoom 15, attaches the full address as title and "road + number
            // (nearby)" as subtitle, and opens the window. The final scroll of −350 px moves the
            // marker lower on screen so the window above it stays visible.
            aMap.animateCamera(CameraUpdateFactory
                    .newLatLngZoom(carLatLng, 15));
            positionMarker.setTitle("");
            positionMarker.setObject(new InfoWindowData(addressName, queryTitle
                    + "(\u9644\u8fd1)"));
            positionMarker.showInfoWindow();
            animateCamera(CameraUpdateFactory.scrollBy(0, -350), null);
            DebugLog.i("addressName: " + addressName);
        }
    }

    @Override
    public void onResume() {
        // Resumes the map and refreshes the violation count on every resume.
        super.onResume();
        mapView.onResume();
        loadIllegalCount();
        MobclickAgent.onPageStart("StatusNewFragment");
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map save its own state alongside the fragment's state.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cache = MainApp.getInstance().getCache();
        initViews(savedInstanceState);
        loadData();
    }

    /**
     * Holder attached to the marker with setObject and read back in getInfoWindow: the title is
     * the full address and the subtitle is the road and number.
     */
    class InfoWindowData {
        private String title;
        private String subtitle;

        InfoWindowData(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }

        public String getTitle2() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }
    }
}
