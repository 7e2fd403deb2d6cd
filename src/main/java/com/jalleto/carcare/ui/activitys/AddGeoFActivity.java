/*
 * Lets the user create or edit a circular safe area for the bound vehicle on an AMap map and send
 * it to the server. With a "geo" ListEntity in the intent it opens in edit mode, prefilled and
 * centred on the stored fence; otherwise it centres on the vehicle's most recent reported
 * location. A long press moves the centre, the seek bar sets the radius in metres, and each new
 * centre is reverse-geocoded into the address label. Saving checks that name and address are
 * filled, asks for confirmation, posts to the add or modify endpoint, then returns to
 * MainActivity.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.RegeocodeRoad;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.LocationEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.entity.geofence.ListEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ShowAlert;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.tools.map.AMapUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.jalleto.carcare.zxing.view.DialogViews;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

/**
 * 添加安全区域
 * 
 */
public class AddGeoFActivity extends BaseActivity implements OnClickListener,
		OnSeekBarChangeListener, InfoWindowAdapter, AMap.OnMapLongClickListener,
		OnGeocodeSearchListener {
	TextView nameView, addressView, idView, radiusView;
	private TextView renameHint;
	private SeekBar radiusSeekBar;
	Context context;
	private DialogViews dialog;
	private View nameRow;
	/**
	 * Last radius from the seek bar or the loaded fence, default 100; the long-press handler and
	 * moveFenceTo show it in the radius label.
	 */
	private int radius = 100;
	private View topLayout;
	private Button saveButton;
	private AMap aMap;
	private MapView mapView;
	private TitleBarView titleBar;
	/**
	 * Fence centre; stays null until a stored fence, a recent location or a long press sets it,
	 * and saving needs it.
	 */
	LatLng centerPoint;
	private GeocodeSearch geocodeSearch;
	/**
	 * Each redraw hides the previous marker and adds a new one, so this always points at the
	 * newest.
	 */
	private Marker centerMarker;
	/**
	 * Non-null means edit mode: saving then calls modify instead of add, and back navigation just
	 * finishes.
	 */
	ListEntity fence;
	private Circle fenceCircle;
	/**
	 * When this cached flag equals "Analoglogin", the save button only shows an alert.
	 */
	private String loginFlag;
	UserEntity userEntity;
	/**
	 * Shared by both dialogs; the listener constructors call it, so it must be assigned before
	 * those listeners are built.
	 */
	private AlertDialog.Builder dialogBuilder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_efactivity);
		// Views and the map must exist before either branch below fills them.
		initViews(savedInstanceState);
		loginFlag = MainApp.getInstance().getCache().getAsString("Analoglogin");
		context = this;
		userEntity = UserSession.getInstance().getUser();
		fence = (ListEntity) getIntent().getSerializableExtra("geo");
		if (fence != null) {
			saveButton.setText("编辑安全区域");
			// The "edit" tag makes the first save-button press unlock editing instead of saving.
			saveButton.setTag("edit");
			renameHint.setHint("[点击重新编辑]");
			nameView.setText(fence.getName());
			radiusView.setText("" + fence.getRadius());
			// Set before drawFence because the circle takes its radius from the seek bar;
			// onProgressChanged ignores this change since no marker exists yet.
			radiusSeekBar.setProgress(fence.getRadius());
			radius = fence.getRadius();
			idView.setText("" + fence.getId());
			centerPoint = new LatLng(fence.getLat(), fence.getLng());
			topLayout.setVisibility(View.GONE);
			nameRow.setVisibility(View.GONE);
			reverseGeocode(AMapUtil.convertToLatLonPoint(centerPoint)); // 设置安全区域地址
			drawFence(centerPoint);
		} else {
			// The intro dialog appears only when the caller passes a "name" extra equal to "name".
			if ("name".equals(getIntent().getStringExtra("name"))) {
				showMessageDialog(
						"当车辆驶出该区域时，系统自动提示，保证车辆安全", "设置安全区域");
			}
			// 还没有盒子绑定
			if (userEntity != null) {
				String vehicle_data = userEntity.getVEHICLE_DATA();
				if (!StringUtil.isNullOrEmpty(vehicle_data)) {
					// The vehicle data string is sent as the imei for the location lookup.
					loadRecentLocation(vehicle_data);
				} else {
					ToastUtil.showShort(this, "还没有绑定盒子！");
				}
			}
		}
	}

	private void initViews(Bundle savedInstanceState) {
		addressView = (TextView) findViewById(R.id.tvAddress);
		idView = (TextView) findViewById(R.id.tvId);
		radiusView = (TextView) findViewById(R.id.tvBj);
		renameHint = (TextView) findViewById(R.id.tvClickReName);
		nameRow = findViewById(R.id.RelviewName);
		nameRow.setOnClickListener(this);
		radiusSeekBar = (SeekBar) findViewById(R.id.seekBar); // 设置安全区域半径
		radiusSeekBar.setOnSeekBarChangeListener(this);
		nameView = (TextView) findViewById(R.id.tvGeoName);
		titleBar = (TitleBarView) findViewById(R.id.funtion_title_bar);
		saveButton = (Button) findViewById(R.id.butSaveGeo);
		saveButton.setOnClickListener(this);
		mapView = (MapView) findViewById(R.id.map);
		mapView.onCreate(savedInstanceState);
		aMap = mapView.getMap();
		geocodeSearch = new GeocodeSearch(this);
		geocodeSearch.setOnGeocodeSearchListener(this);
		locationManager = LocationManagerProxy.getInstance(this);
		aMap.getUiSettings().setZoomControlsEnabled(false);
		aMap.getUiSettings().setZoomGesturesEnabled(true);
		aMap.getUiSettings().setScaleControlsEnabled(false);
		aMap.getUiSettings().setTiltGesturesEnabled(false);
		aMap.setMyLocationType(1);
		aMap.getUiSettings().setZoomPosition(15);
		aMap.setInfoWindowAdapter(this);
		aMap.setOnMapLongClickListener(this);
		topLayout = findViewById(R.id.lin_top);
		initTitleBar(); // 返回按钮
	}

	void moveCamera(CameraUpdate update) {
		aMap.moveCamera(update);
	}

	/**
	 * Posts the session parameters plus the imei; a reply whose code is not "0" centres and draws
	 * the fence on the returned coordinates, while a code of "0" changes nothing. A null reply and
	 * a network error each show a toast.
	 */
	private void loadRecentLocation(String vehicle_data) { // 判断盒子是否连通
		Map<String, String> param = UserSession.getInstance().getSessionParams();
		param.put("imei", vehicle_data);
		RequestManager
				.getInstance()
				.newGsonRequest(
						Request.Method.POST,
						"https://app1.autoservice.example/CarcareService/location/getrecentlocation",
						LocationEntity.class,
						// 获取最近一次位置接口: LocationEntity
						new Response.Listener<LocationEntity>() {
							@Override
							public void onResponse(LocationEntity entity) {
								System.out.println("demo!!!!!!!" + entity);
								if (entity != null) {
									Log.i("AddGeoFActivity", entity.toString());
									if (!entity.getCode().equals("0")) {
										centerPoint = new LatLng(
												Double.valueOf(entity.getLat()), Double.valueOf(entity.getLng()));
										reverseGeocode(AMapUtil
												.convertToLatLonPoint(centerPoint)); // 文字位置提示框
										drawFence(centerPoint); // 绘制安全区域
									}
								} else {
									ToastUtil.showShort(context, "没有查询到位置信息！");
								}
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								ToastUtil.showShort(context, "获取位置失败，请检查网络！");
							}
						}, param);
	}

	private void initTitleBar() {
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setTitleText("安全区域");
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both branches finish; when the save button is clickable, MainActivity is started
				// as well.
				if (!saveButton.isClickable()) {
					AddGeoFActivity.this.finish();
				} else {
					AddGeoFActivity.this.finish();
					startActivity(new Intent(context, MainActivity.class));
				}

			}
		});

	}

	/**
	 * 在地图上画围栏
	 */
	private void drawFence(LatLng latLng) {
		// Draws the fence around latLng: adds a centre marker with its info window, jumps the
		// camera to zoom 12, and adds a circle whose radius is the seek bar's progress, so
		// progress 500 draws a 500 m circle.
		if (centerMarker != null) {
			centerMarker.setVisible(false);
		}
		MarkerOptions markerOptions = new MarkerOptions()
				.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
						.decodeResource(getResources(), R.drawable.geo_center)))
				.anchor(0.5f, 0.5f);
		centerMarker = aMap.addMarker(markerOptions);
		centerMarker.setPosition(latLng);
		centerMarker.showInfoWindow();
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
		CircleOptions circleOptions = new CircleOptions();
		// Fill and stroke share one translucent colour with alpha 70 of 255.
		circleOptions.center(latLng).radius(radiusSeekBar.getProgress()).fillColor(Color.argb(70, 55, 190, 214)).strokeColor(Color.argb(70, 55, 190, 214));
		fenceCircle = aMap.addCircle(circleOptions);
	}

	// 安全区域名称对话框点击事件
	class AddGeoFDialogClickListener implements AlertDialog.OnClickListener {

		public AddGeoFDialogClickListener() {
			// Building the listener creates a dialog from the shared builder and dismisses it
			// immediately.
			dialogBuilder.create().dismiss();
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// -1 is DialogInterface.BUTTON_POSITIVE and -2 BUTTON_NEGATIVE; neither case does
			// anything here.
			switch (which) {
			case -1:
				break;
			case -2:
			}
		}

	}

	// 安全区域名称对话框点击事件
	class NameInputClickListener implements AlertDialog.OnClickListener {
		EditText etName = null;

		public NameInputClickListener(EditText editText) {
			this.etName = editText;
			dialogBuilder.create().dismiss();
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case -1:
				// Blank or whitespace-only input leaves the current name unchanged; otherwise the
				// trimmed text replaces it.
				if (etName.getText() != null
						&& !etName.getText().toString().trim().equals("")) {
					nameView.setText(etName.getText().toString().trim());
				}
				break;
			case -2:
			}
		}

	}

	// 安全区域对话框文本监听器
	class AddGeoFTextSyncListener implements OnClickListener {
		EditText etName;
		TextView textView;

		public AddGeoFTextSyncListener(EditText editText, TextView textView) {
			etName = editText;
			this.textView = textView;
		}

		@Override
		public void onClick(View v) {
			// Copies the tapped preset label, trimmed, into the name input so the user can accept
			// it with the positive button.
			etName.setText(textView.getText().toString().trim());
		}
	}

	// 对话框监听器
	class AddGeoFClickListener implements OnClickListener {
		EditText etName;
		TextView textView;

		public AddGeoFClickListener(EditText editText, TextView textView) {
			etName = editText;
			this.textView = textView;
		}

		@Override
		public void onClick(View v) {
			// Same as the other preset listener, here wired to the home label.
			etName.setText(textView.getText().toString().trim());
		}
	}

	// 编辑安全区域名称
	private void showNameDialog() {
		// The builder is assigned first because the listener constructors below call it.
		dialogBuilder = new AlertDialog.Builder(context);
		View view = LayoutInflater.from(context).inflate(
				R.layout.addgeo_alert_view, null);
		TextView tv_Home = (TextView) view.findViewById(R.id.tvHome);
		TextView tv_Company = (TextView) view.findViewById(R.id.tvCompany);
		EditText etName = (EditText) view.findViewById(R.id.edtInptName);
		tv_Company.setOnClickListener(new AddGeoFTextSyncListener(etName,
				tv_Company));
		tv_Home.setOnClickListener(new AddGeoFClickListener(etName, tv_Home));
		dialogBuilder.setView(view);
		dialogBuilder.setNegativeButton("取消", new AddGeoFDialogClickListener());
		dialogBuilder.setPositiveButton("确定", new NameInputClickListener(
				etName));
		dialogBuilder.show();
	}

	/**
	 * 对话框的显示
	 */
	private void showSaveDialog() {
		// Positive sends the fence; negative returns to MainActivity without sending.
		dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle("提示");
		dialogBuilder.setMessage("是否保存当前安全区域？");
		dialogBuilder.setPositiveButton("保存", new AddGeoFSaveClickListener());
		dialogBuilder.setNegativeButton("不保存",
				new AddGeoFCancelClickListener());
		dialogBuilder.show();
	}

	// 不保存
	class AddGeoFCancelClickListener implements
			AlertDialog.OnClickListener {

		public AddGeoFCancelClickListener() {
			dialogBuilder.create().dismiss();
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Declining discards the edits and returns to MainActivity.
			startActivity(new Intent(AddGeoFActivity.this,
					MainActivity.class));
			finish();
		}
	}

	// 保存安全区域
	class AddGeoFSaveClickListener implements AlertDialog.OnClickListener {

		public AddGeoFSaveClickListener() {
			dialogBuilder.create().dismiss();
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Needs both a marker and a centre; without them only a toast is shown, yet the
			// activity still returns to MainActivity below.
			if (centerMarker != null && centerPoint != null) {
				Map<String, String> param = UserSession.getInstance().getSessionParams();
				String userId = String.valueOf(userEntity.getUSERID());
				String name = nameView.getText().toString().trim();
				String imei = userEntity.getVEHICLE_DATA();
				// A new fence goes to add; checkTime covers the whole day and checkType is fixed
				// at "2" in both branches.
				if (fence == null) {
					param.put("usr", userId);
					param.put("lat", centerPoint.latitude + "");
					param.put("lng", centerPoint.longitude + "");
					param.put("radius", radiusSeekBar.getProgress()+"");
					param.put("name", name);
					param.put("address", addressView.getText().toString().trim());
					param.put("checkTime", "00:00:00-23:59:00");
					param.put("checkType", "2");
					param.put("imei", imei);
					addFence(param);
				} else {
					// The id comes back from idView, which holds the stored fence id in edit mode;
					// parseInt requires plain integer text there.
					param.put("id", Integer.parseInt(idView.getText()
							.toString()) + "");
					param.put("usr", userId);
					param.put("name", name);
					param.put("address", addressView.getText().toString().trim());
					param.put("lat", centerPoint.latitude + "");
					param.put("lng", centerPoint.longitude + "");
					param.put("radius", radiusSeekBar.getProgress() + "");
					param.put("checkType",  "2");
					param.put("checkTime","00:00:00-23:59:00");
					param.put("imei", userEntity.getVEHICLE_DATA());
					modifyFence(param);
				}
			} else {
				ToastUtil.showShort(AddGeoFActivity.this, "没有设置安全区域");
			}
			// Runs whether or not a request was sent, so the activity always finishes in the same
			// click.
			Intent intentBackmain = new Intent();
			intentBackmain.putExtra("radius", radiusSeekBar.getProgress());
			setResult(Activity.RESULT_OK, intentBackmain);
			startActivity(new Intent(AddGeoFActivity.this,
					MainActivity.class));
			finish();
		}
	}

	/**
	 * Starts from the street number alone; when roads are listed, the first road's name is
	 * prefixed with no separator, so road "Renmin Road" and number "88" give "Renmin Road88".
	 */
	public String formatRoadAddress(RegeocodeResult result) {
		String roadPoiString = result.getRegeocodeAddress()
				.getStreetNumber().getNumber();
		List<RegeocodeRoad> roads = result.getRegeocodeAddress()
				.getRoads();
		if (roads != null && roads.size() > 0) {
			String roadName = roads.get(0).getName();
			String streetNumber = result.getRegeocodeAddress().getStreetNumber()
					.getNumber();
			roadPoiString = roadName + streetNumber;
		}
		return roadPoiString;
	}

	public void moveFenceTo(LatLng latLng) {
		// Same steps as onMapLongClick; unlike drawFence, the camera does not move and no info
		// window is shown.
		if (centerMarker != null) {
			centerMarker.setVisible(false);
		}
		radiusView.setText(radius + "");
		reverseGeocode(AMapUtil.convertToLatLonPoint(latLng));
		if (fenceCircle != null) {
			fenceCircle.remove();
		}
		centerPoint = latLng;
		MarkerOptions markerOptions = new MarkerOptions()
				.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
						.decodeResource(getResources(), R.drawable.geo_center)))
				.anchor(0.5f, 0.5f);
		centerMarker = aMap.addMarker(markerOptions);
		centerMarker.setPosition(latLng);

		CircleOptions circleOptions = new CircleOptions();
		circleOptions.center(latLng).radius(radiusSeekBar.getProgress()).fillColor(Color.argb(70, 55, 190, 214)).strokeColor(Color.argb(70, 55, 190, 214));
		fenceCircle = aMap.addCircle(circleOptions);
	}

	/**
	 * The lookup is asynchronous; its result arrives in onRegeocodeSearched, which fills the
	 * address label.
	 */
	public void reverseGeocode(LatLonPoint point) {
		DebugLog.i("AddGeoFActivity-------->" + point);
		// 200 is the query's search radius, and "autonavi" names the coordinate type of the point.
		RegeocodeQuery rquery = new RegeocodeQuery(point, 200, "autonavi");
		geocodeSearch.getFromLocationAsyn(rquery);
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// Only rCode 0 counts as success; on failure the old address text stays, and saving needs
		// that text to be non-empty.
		if (result != null && rCode == 0) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				String addressName = formatRoadAddress(result);
				// The street text gets a suffix meaning "nearby".
				addressView.setText(addressName + "附近");
			}
		}
	}

	public void showMessageDialog(String message, String title) {
		DialogViews.DialogBuilder builder = new DialogViews.DialogBuilder(context);

		// Both buttons get listeners whose handlers are empty, so pressing either only closes the
		// dialog.
		builder.setTitle(title).setMessage(message).setNegativeButton("取消", new DialogListener())
				.setPositiveButton("确定", new DismissListener());

		dialog = builder.create();
		dialog.show();

	}

	class DialogListener implements DialogViews.DialogListener {
		@Override
		public void OnClick(View v) {
		}
	}

	class DismissListener implements DialogViews.DismissListener {
		@Override
		public void onDismissClick(View v) {
		}

	}

	/**
	 * AddGeoFListener treats a reply that does not start with '-' as the new fence id.
	 */
	public void addFence(Map<String, String> param) {
		RequestManager
				.getInstance()
				.newStringRequest(
						Request.Method.POST,
						"https://app1.autoservice.example/CarcareService/gpsfence/add",
						new AddGeoFListener(),
						new AddGeoFErrorListener(), param);
	}

	/**
	 * AddGeoFResponseListener counts only the reply "0" as success.
	 */
	public void modifyFence(Map<String, String> param) {
		RequestManager
				.getInstance()
				.newStringRequest(
						Request.Method.POST,
						"https://app1.autoservice.example/CarcareService/gpsfence/modify",
						new AddGeoFResponseListener(),
						new AddGeoFenceErrorListener(), param);
	}

	@Override
	public View getInfoContents(Marker marker) {
		// Returning null is enough here because getInfoWindow supplies the whole window view.
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// Built each time the window is shown, so the label follows the current progress, such as
		// "300米" at 300.
		View infoWindow = getLayoutInflater().inflate(
				R.layout.addgeo_info_window, null);
		infoWindow.setBackgroundResource(android.R.color.transparent);
		TextView tvRadius = (TextView) infoWindow.findViewById(R.id.tvRadius);// //addgeo_info_window
		tvRadius.setText(radiusSeekBar.getProgress() + "米");
		tvRadius.setTextColor(getResources().getColor(R.color.global_cl));
		return infoWindow;
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.butSaveGeo:
			// Three states: a demo login only shows an alert, the first press in edit mode unlocks
			// editing, and any later press validates and asks to save.
			if (!StringUtil.isNullOrEmpty(loginFlag)
					&& "Analoglogin".equals(loginFlag)) {
				ShowAlert instance = ShowAlert.getInstance();
				instance.setmContext(context);
				instance.setConfirmButton(getResources().getString(
						R.string.confirm));
				instance.showAlert(
						getResources().getString(R.string.alert_msg),
						getResources().getString(R.string.alert_title));
			} else if (saveButton.getTag() != null) {
				saveButton.setText("保存安全区域");
				topLayout.setVisibility(View.VISIBLE);
				nameRow.setVisibility(View.VISIBLE);
				// Clearing the tag sends the next press to validation.
				saveButton.setTag(null);
			} else {
				String name = nameView.getText().toString().trim(); // 名字
				String address = addressView.getText().toString().trim(); // 地址
				// The address is filled only after a reverse geocode succeeds, so a fresh long
				// press must resolve first.
				if (name == null || "".equals(name) || address == null
						|| "".equals(address)) {
					ToastUtil.showShort(context, "信息不完整");
				} else {
					showSaveDialog();
				}
			}
			break;
		case R.id.RelviewName:
			MobclickAgent.onEvent(context, "ICZ_GEOFence_SetFenceName");
			showNameDialog();
			break;
		case R.id.imgBuy:
			// Opens the page with ACTION_VIEW in whatever app handles it.
			intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("http://m.autoservice.example/choicecar.html"));
			startActivity(intent);
			break;
		}
	}

	public class AddGeoFListener implements Listener<String> {
		@Override
		public void onResponse(String entity) {
			System.out.println("demo!!!!!!!" + entity);
			if (entity != null) {
				// Any reply not starting with '-' is taken as the new id: "42" shows success and
				// stores 42, while "-1" does nothing.
				if (entity.charAt(0) != '-') {
					ToastUtil.showShort(context, "添加安全区域成功");
					idView.setText(entity);
				}
			}
		}
	}

	public class AddGeoFErrorListener implements ErrorListener {
		@Override
		public void onErrorResponse(VolleyError error) {
			ToastUtil.showShort(context, "添加安全区域失败，请检查网络！");
		}
	};

	public class AddGeoFResponseListener implements Listener<String> {
		@Override
		public void onResponse(String entity) {
			System.out.println("demo!!!!!!!" + entity);
			if (entity != null) {
				// Only the exact reply "0" counts as success; any other reply is silent.
				if (entity.equals("0")) {
					ToastUtil.showShort(AddGeoFActivity.this,
							"修改安全区域成功！");
				}
			}
		}
	}

	public class AddGeoFenceErrorListener implements ErrorListener {
		@Override
		public void onErrorResponse(VolleyError error) {
			ToastUtil.showShort(context, "修改安全区域失败，请检查网络！");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// MapView must receive the activity lifecycle calls; this one releases the map.
		mapView.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press counts, not key repeats; in edit mode the activity finishes,
		// otherwise MainActivity starts, and super still receives the event.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			if (fence != null) {
				AddGeoFActivity.this.finish();
			} else {
				startActivity(new Intent(context, MainActivity.class));
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onMapLongClick(LatLng latLng) {
		// Moves the fence centre to the pressed point; the radius label shows the radius field,
		// not the seek bar.
		if (centerMarker != null) {
			centerMarker.setVisible(false);
		}
		radiusView.setText(radius + "");
		reverseGeocode(AMapUtil.convertToLatLonPoint(latLng));
		if (fenceCircle != null) {
			fenceCircle.remove();
		}
		centerPoint = latLng;
		MarkerOptions markerOptions = new MarkerOptions()
				.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
						.decodeResource(getResources(), R.drawable.geo_center)))
				.anchor(0.5f, 0.5f);
		centerMarker = aMap.addMarker(markerOptions);
		centerMarker.setPosition(latLng);

		CircleOptions circleOptions = new CircleOptions();
		circleOptions.center(latLng).radius(radiusSeekBar.getProgress()).fillColor(Color.argb(70, 55, 190, 214)).strokeColor(Color.argb(70, 55, 190, 214));
		fenceCircle = aMap.addCircle(circleOptions);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Forwarded to MapView, then the Umeng page and session tracking are ended.
		mapView.onPause();
		MobclickAgent.onPageEnd("AddGeoFActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Ignored until a centre marker exists; afterwards every change, even a programmatic one,
		// updates the radius field and redraws the circle around the centre.
		if (centerMarker != null) {
			this.radius = progress;
			radiusView.setText(progress + "");
			if (fenceCircle != null) {
				fenceCircle.remove();
			}
			CircleOptions circleOptions = new CircleOptions();
			circleOptions.center(centerPoint).radius(radiusSeekBar.getProgress()).fillColor(Color.argb(70, 55, 190, 214)).strokeColor(Color.argb(70, 55, 190, 214));
			fenceCircle = aMap.addCircle(circleOptions);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forwarded to MapView, then the Umeng page and session tracking are started.
		mapView.onResume();
		MobclickAgent.onPageStart("AddGeoFActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		MobclickAgent.onEvent(context, "ICZ_GEOFence_SetRange_Bar");
		// With no centre there is nothing to redraw.
		if (centerPoint == null) {
			return;
		}
		// Replacing the marker and showing its window again makes getInfoWindow rebuild the label
		// with the final radius.
		if (centerMarker != null) {
			centerMarker.setVisible(false);
		}
		MarkerOptions markerOptions = new MarkerOptions().position(centerPoint)
				.snippet("")
				.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
						.decodeResource(getResources(), R.drawable.geo_center)))
				.anchor(0.5f, 0.5f);
		centerMarker = aMap.addMarker(markerOptions);
		centerMarker.showInfoWindow();
	}

	@Override
	public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

	}

	LatLonPoint searchPoint = null;

	/**
	 * Assigned in initViews.
	 */
	private LocationManagerProxy locationManager;
}
