/*
 * Shows the vehicle's geofence list and lets the user add, open or delete fences through server
 * requests. onCreate wires the title bar and views and disables the list when the cached login
 * flag equals "Analoglogin". It queries the fences when a user is in session and then attaches the
 * handler and the item click and long-click listeners. queryFences and deleteFence post the
 * session parameters plus their own key. Their results go to GeoFenceResponseListener and
 * GeoFenceDeleteResponseListener, and failures go to VolleyErrorListener. onRestart queries again,
 * so the list is reloaded on return from another screen, such as AddGeoFActivity.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.Request;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.GeofenceAdapter;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.listener.VolleyErrorListener;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class GeoFenceActivity extends BaseActivity implements View.OnClickListener {

	Handler handler;
	Context context;
	GeofenceAdapter fenceAdapter;
	ListView fenceList;
	View emptyView;
	private TitleBarView titleBar;
	private ImageView buyImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geofence);
		context = this;
		initViews();
		String analogLogin = MainApp.getInstance().getCache().getAsString("Analoglogin");
		if ((!StringUtil.isNullOrEmpty(analogLogin))
				&& "Analoglogin".equals(analogLogin)) {
			// Disabling the list blocks item taps and long-press deletes in this mode.
			fenceList.setEnabled(false);
		}
		UserEntity user = UserSession.getInstance().getUser();
		// Without a session user no query is sent and the list stays as laid out.
		if (user != null) {
			queryFences(user.getVEHICLE_DATA());
		}
		setListeners();
	}

	private void setListeners() {
		handler = new GeoFenceHandler(this);
		fenceList.setOnItemClickListener(new GeoFenceItemClickListener(this));
		// 长按删除
		fenceList
				.setOnItemLongClickListener(new GeoFenceItemLongClickListener(
						this));
	}

	/**
	 * 方法描述：初始化title
	 * 
	 */
	private void initTitleBar() {
		// Sets up the "安全区域" title with a back button and an add button, both handled by onClick.
		titleBar.setCommonTitle(0, 0, 0);
		titleBar.setTitleText("安全区域");
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnRightWithSrc(R.drawable.title_add);
		titleBar.setBtnLeftOnclickListener(this);
		titleBar.setBtnRightOnclickListener(this);
	}

	/**
	 * 方法描述：初始化ui
	 */
	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.funtion_title_bar);
		fenceList = (ListView) findViewById(R.id.glist);
		emptyView = (View) findViewById(R.id.nullView);
		// The empty view shares the add action with the title's right button.
		emptyView.setOnClickListener(this);
		buyImage = (ImageView) findViewById(R.id.imgBuy);
		buyImage.setOnClickListener(this);
		initTitleBar();
	}

	// 根据id删除电子围栏
	public void deleteFence(int id, int position) {
		Map<String, String> params = UserSession.getInstance().getSessionParams();
		params.put("id", String.valueOf(id));
		RequestManager.getInstance().newStringRequest(Request.Method.POST,
				"http://app1.service.example/CarcareService/gpsfence/delete",
				new GeoFenceDeleteResponseListener(this, position),
				new VolleyErrorListener(context), params);

	}

	// 查询电子围栏
	public void queryFences(String vehicle_data) {
		Map<String, String> params = UserSession.getInstance().getSessionParams();
		// The key is lower-case vehicle_data here, unlike vehicleData in the fuel request.
		params.put("vehicle_data", vehicle_data);
		RequestManager.getInstance().newStringRequest(Request.Method.POST,
				"http://app1.service.example/CarcareService/gpsfence/query",
				new GeoFenceResponseListener(this),
				new VolleyErrorListener(context), params);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		DebugLog.i("GeoFenceActivityonRestart");
		UserEntity user = UserSession.getInstance().getUser();
		// Runs again on every restart, so changes made in other screens show on return.
		if (user != null) {
			queryFences(user.getVEHICLE_DATA());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("GeoFenceActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GeoFenceActivity");
		MobclickAgent.onResume(this);

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.title_btn_left:
			finish();
			break;
		case R.id.title_btn_right:
		case R.id.nullView:
			MobclickAgent.onEvent(context, "ICZ_GEOFence_AddFence");
			intent = new Intent();
			intent.setClass(this, AddGeoFActivity.class);
			startActivity(intent);
			break;
		case R.id.imgBuy:
			// Opens the purchase page in an external app through ACTION_VIEW.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.autoservice.example/choicecar.html")));
			break;
		}
	}
}
