/*
 * Builds the side menu: a header with the user's avatar, name, car series and equipment details,
 * plus entries that open profile, car, orders, settings or a car-buying web page. onCreateView
 * does all the setup: it captures the host, reads the cache and session user, wires clicks and
 * calls loadUserInfo, and onResume calls loadUserInfo again. loadUserInfo fills the header and
 * fires two requests whose replies go to helper listeners given this fragment. A cached
 * "Analoglogin" marker switches on a mode in which the buy entry appears and settings shows an
 * alert instead of opening.
 */
package com.jalleto.carcare.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.listener.VolleyErrorListener;
import com.jalleto.carcare.entity.CarInfoEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.ACache;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.SPUtils;
import com.jalleto.carcare.tools.ShowAlert;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.activitys.MainActivity;
import com.jalleto.carcare.ui.activitys.MyCarActivity;
import com.jalleto.carcare.ui.activitys.MyOrderActivity;
import com.jalleto.carcare.ui.activitys.SettingActivity;
import com.jalleto.carcare.ui.activitys.UserInfoActivity;
import com.jalleto.carcare.ui.base.BaseFragment;
import com.jalleto.carcare.ui.widgets.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 左侧滑菜单
 * 
 */
public class MenuFragment extends BaseFragment implements View.OnClickListener 
		{

	ImageView eqmTypeIcon;
	TextView eqmTypeView, eqmTimeView, carSeriesView;
	private CircleImageView avatarView;
	private TextView nameView;
	private RelativeLayout accountLayout;
	private RelativeLayout carLayout;
	private RelativeLayout settingLayout;
	private RelativeLayout mallLayout;
	private RelativeLayout orderLayout;
	MainActivity mainActivity;
	private View rootView;
	private Context context;

	private DisplayImageOptions displayOptions; // 头像展位图加载
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private int loginType = 0;
	private UserEntity userEntity;

	private ACache cache;
	private String analogLogin;

	private void initViews() {
		// 车主信息
		avatarView = (CircleImageView) rootView.findViewById(R.id.civ_user_icon);
		nameView = (TextView) rootView.findViewById(R.id.tv_head_user_name);
		carSeriesView = (TextView) rootView.findViewById(R.id.tv_head_car_serie);
		eqmTypeView = (TextView) rootView.findViewById(R.id.tv_eqm_type);
		eqmTimeView = (TextView) rootView.findViewById(R.id.tv_eqm_time);
		eqmTypeIcon = (ImageView) rootView.findViewById(R.id.img_eqm_type);
		// 菜单
		accountLayout = (RelativeLayout) rootView.findViewById(R.id.slid_my_account_root);
		carLayout = (RelativeLayout) rootView.findViewById(R.id.slid_my_car_root);
		settingLayout = (RelativeLayout) rootView.findViewById(R.id.slid_sys_setting_root);
		mallLayout = (RelativeLayout) rootView.findViewById(R.id.slid_sys_mallbuy_root);
		orderLayout = (RelativeLayout) rootView.findViewById(R.id.slid_order_root);

		accountLayout.setOnClickListener(this);
		carLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		mallLayout.setOnClickListener(this);
		orderLayout.setOnClickListener(this);

		// The buy entry is visible only when the cached Analoglogin value is exactly
		// "Analoglogin"; null, empty or any other value hides it.
		analogLogin = cache.getAsString("Analoglogin");
		//模拟登录时显示购车按钮，否则隐藏
		if(!StringUtil.isNullOrEmpty(analogLogin)){
			if ("Analoglogin".equals(analogLogin)) {
				mallLayout.setVisibility(View.VISIBLE);
			}else{
				mallLayout.setVisibility(View.GONE);
			}
		}else {
			mallLayout.setVisibility(View.GONE);
		}
	}
	/**
	 * Sends styleId with the session parameters and parses the reply as CarInfoEntity; errors go
	 * to VolleyErrorListener with the activity context.
	 */
	private void loadCarInfo(String styleId) {
		Map<String, String> params = UserSession.getInstance().getSessionParams();
		params.put("styleId", styleId);
		RequestManager.getInstance().newGsonRequest(Request.Method.POST, "https://app1.carapp.example/CarcareService/autoType/getAutoInfo",
				CarInfoEntity.class, new CarInfoListener(this), new VolleyErrorListener(context), params);
	}
	private void loadUserInfo() {
		// The default user icon stands in while loading, for an empty URI and on failure; images
		// are cached in memory only, not on disk.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_user_icon).showImageForEmptyUri(R.drawable.default_user_icon)
		.showImageOnFail(R.drawable.default_user_icon).cacheInMemory(true).cacheOnDisk(false)
		.considerExifParams(true).displayer(new SimpleBitmapDisplayer()).build();
		// With no session user, nothing in the header changes and no request is sent.
		if (userEntity != null) {
			String userName = userEntity.getUSER_NAME();
			String VEHICLE_DATA = userEntity.getVEHICLE_DATA();
			loadVehicleStatus(VEHICLE_DATA);
			// An empty name falls back to the "set nickname" prompt text.
			if (!StringUtil.isNullOrEmpty(userName)) {
				nameView.setText(userName);
			} else {
				nameView.setText("设置昵称");
			}
			imageLoader.displayImage(userEntity.getIMAGE(), avatarView, displayOptions);

		}
		
		if (userEntity != null) {
			// The style id is turned into a string first, and the car-info request goes out only
			// when that string is non-empty.
			String styleId = String.valueOf(userEntity.getSTYLEID());
			if(!StringUtil.isNullOrEmpty(styleId)){
				loadCarInfo(String.valueOf(styleId));
			}
		}
	}
	/**
	 * Unlike the car-info call, this uses a plain string request, so StatusListener receives the
	 * raw body; failures go to MenuErrorListener.
	 */
	public void loadVehicleStatus(String vin) {
		Map<String, String> params = UserSession.getInstance().getSessionParams();
		params.put("vehicleData", vin);
		RequestManager.getInstance().newStringRequest(
				Request.Method.POST, "https://app1.carapp.example/CarcareService/condition/status",
	new StatusListener(this),	new MenuErrorListener( this), params);
	}

	@Override
	public void onClick(View v) {
		DebugLog.i("v.getId():" +v.getId());
		switch (v.getId()) {
		// Tapping the avatar and tapping the account row behave the same: both log one analytics
		// event and open the profile screen.
		case R.id.civ_user_icon: // 跳转到个人信息界面
			MobclickAgent.onEvent(mainActivity, "ICZ_SideBar_Profile");
			startActivity(new Intent(mainActivity, UserInfoActivity.class));
			break;
		case R.id.slid_my_account_root: // 跳转到个人信息界面
			MobclickAgent.onEvent(mainActivity, "ICZ_SideBar_Profile");
			startActivity(new Intent(mainActivity, UserInfoActivity.class));
			break;
		// Orders open without an analytics event, using the stored context.
		case R.id.slid_order_root://我的订单按钮
				Intent orderIntent = new Intent(context, MyOrderActivity.class);
				startActivity(orderIntent);
			break;
		case R.id.slid_my_car_root:
			MobclickAgent.onEvent(mainActivity, "ICZ_SideBar_MyCar");
			startActivity(new Intent(mainActivity, MyCarActivity.class));
			break;
		case R.id.slid_sys_setting_root:
			MobclickAgent.onEvent(mainActivity, "ICZ_SideBar_Settings");
			//模拟登录时提示没有购车
			if(!StringUtil.isNullOrEmpty(analogLogin)){
				// In the Analoglogin mode settings never opens; instead the shared ShowAlert
				// instance shows an alert whose confirm button, message and title come from string
				// resources.
				if ("Analoglogin".equals(analogLogin)) {
					ShowAlert mShowAlert = ShowAlert.getInstance();
					mShowAlert.setmContext(context);
					//设置按钮
					mShowAlert.setConfirmButton(getResources().getString(R.string.confirm));
					//设置提示内容
					mShowAlert.showAlert(
							getResources().getString(R.string.alert_msg),
							getResources().getString(R.string.alert_title));
				}else{
					startActivity(new Intent(mainActivity, SettingActivity.class));
				}
			}else{
				startActivity(new Intent(mainActivity, SettingActivity.class));
			}
			break;
		case R.id.slid_sys_mallbuy_root://购车
			// Opens the car-buying page with an ACTION_VIEW intent, leaving it to whichever app
			// handles the URL.
			Intent intent = new Intent(); 
		    intent.setAction("android.intent.action.VIEW");    
		    Uri content_url = Uri.parse("http://m.carapp.example/choicecar.html");   
		    intent.setData(content_url);  
		    startActivity(intent);
			break;
		default:
			break;
		}
	}

		@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Everything the other methods use is set here, so the views, cache and user exist before
		// initViews and loadUserInfo run.
		mainActivity = (MainActivity) getActivity();
		context = getActivity();
		rootView = inflater.inflate(R.layout.layout_menu, null);
		cache = MainApp.getInstance().getCache();
		userEntity = UserSession.getInstance().getUser();
		// Stored login type, 0 when absent; the cast assumes SPUtils returns an Integer when given
		// an int default.
		loginType = (Integer) SPUtils
		.get(mainActivity, "login_type",
				0);
		initViews();
		loadUserInfo();

		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MenuFragment");

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MenuFragment"); // 统计页面
		// On first display this runs right after onCreateView's own call, so the status and
		// car-info requests are sent a second time.
		loadUserInfo(); // 更新车辆状态
	}

}
