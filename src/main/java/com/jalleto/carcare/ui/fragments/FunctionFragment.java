/*
 * Shows a grid of vehicle feature toggles and entries, whose on/off icons come from switch
 * settings cached in UserSession. onViewCreated finds the views and calls setupView, which
 * requests the settings from the server when no cache exists. setupView then fills the adapter
 * from the shared menuItems list and hooks title-bar and grid clicks to helper listeners given
 * this fragment. refreshMenuItems rebuilds that list from the settingState field, and it runs
 * again on every resume.
 */
package com.jalleto.carcare.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.listener.VolleyErrorListener;
import com.jalleto.carcare.entity.SettingStateEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.activitys.MainActivity;
import com.jalleto.carcare.ui.base.BaseFragment;
import com.jalleto.carcare.ui.widgets.CarMenuAdapter;
import com.jalleto.carcare.ui.widgets.CarMenuItem;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能设置
 */
public class FunctionFragment extends BaseFragment implements View.OnClickListener {

	private UserEntity userEntity;
	private View rootView;
	MainActivity mainActivity;
	private TitleBarView titleBar;
	SettingStateEntity settingState;
	private GridView gridView;
	List<CarMenuItem> menuItems = new ArrayList<CarMenuItem>();
	private CarMenuAdapter adapter;

	private void initViews() {
		titleBar = (TitleBarView) rootView.findViewById(R.id.funtion_title_bar);
		gridView = (GridView) rootView.findViewById(R.id.gv_menu);
	}

	/**
	 * The value passed in, VEHICLE_DATA from setupView, is sent as the imei parameter; the reply
	 * goes to SettingStateListener and errors go to VolleyErrorListener.
	 */
	private void loadSwitchSettings(String vin) {
		Map<String, String> params = UserSession.getInstance().getSessionParams();
		params.put("imei", vin);
		RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://app1.carapp.example/CarcareService/setting/getSwitchs",
				SettingStateEntity.class, new SettingStateListener(this), new VolleyErrorListener(mainActivity), params);
	}
	private void setupView() {
		// 首先获取系统设置数据缓存,初始化menuItems数据
		settingState = UserSession.getInstance().getSettingState();
		if (settingState == null) {
			// Relies on userEntity having been read in onViewCreated; it is read again further
			// down.
			loadSwitchSettings(userEntity.getVEHICLE_DATA());
		}
		titleBar.setCommonTitle(View.GONE, View.VISIBLE, View.GONE);
		titleBar.setBtnLeftOnclickListener(new FunctionClickListener(this));
		titleBar.setTitleText(R.string.function_setting_txt);
		userEntity = UserSession.getInstance().getUser();
		// Icon top margin in pixels is 14 dp scaled by 13/9 in float, then truncated; at density
		// 2.0 this gives 14*2.0*13/9 = 40.44, so 40.
		int iconMarginTop = (int) (14 * getResources().getDisplayMetrics().density *13/9);
		// The adapter is given menuItems itself, so refreshMenuItems clears and refills this same
		// list and then notifies the adapter.
		adapter = new CarMenuAdapter(getActivity(), menuItems,iconMarginTop);
		gridView.setAdapter(adapter);
		refreshMenuItems();
		gridView.setOnItemClickListener(new FunctionItemClickListener(this));
	}

	/**
	 * Rebuilds the list in a fixed order that sets grid position: location, vibration alarm, new
	 * trip, ignition and low voltage, then four plain entries, each item also carrying the number
	 * passed last. A toggle shows its on icon only when its switch equals AppConstants.flagOnText.
	 * With no settingState the list is only cleared.
	 */
	final void refreshMenuItems() {
		menuItems.clear();
		if (settingState != null) {
			String fireSwitch = settingState.getFireSwitch();
			String tripSwitch = settingState.getTripSwitch();
			String shakeSwitch = settingState.getShakeSwitch();
			String voltageAlarm = settingState.getVoltageAlarmFlag();
			menuItems.add(new CarMenuItem(R.drawable.function_located_icon_on, "车辆定位", "", 3));
			
			if(shakeSwitch.equals(AppConstants.flagOnText)){
				menuItems.add(new CarMenuItem(R.drawable.function_alarm_on, "震动报警提醒", "", 1));
			}else{
				menuItems.add(new CarMenuItem(R.drawable.function_alarm_off, "震动报警提醒", "", 1));
			}
			if (tripSwitch.equals(AppConstants.flagOnText)) {
				menuItems.add(new CarMenuItem(R.drawable.function_new_trip_on, "新行程提醒", "", 2));
			} else {
				menuItems.add(new CarMenuItem(R.drawable.function_new_trip_off, "新行程提醒", "", 2));
			}

			//添加点火提醒设置
			if(fireSwitch.equals(AppConstants.flagOnText)){
				menuItems.add(new CarMenuItem(R.drawable.function_fire_on,"点火通知提醒","",0));
			}else{
				menuItems.add(new CarMenuItem(R.drawable.function_fire_off,"点火通知提醒","",0));
			}

			// A missing or empty voltage flag is shown with the off icon.
			if(!StringUtil.isNullOrEmpty(voltageAlarm)){
				if (voltageAlarm.equals(AppConstants.flagOnText)) {
					menuItems.add(new CarMenuItem(R.drawable.function_low_voltage_on, "低电压提醒", "", 4));
				} else {
					menuItems.add(new CarMenuItem(R.drawable.function_low_voltage_off, "低电压提醒", "", 4));
				}
			}else{
				menuItems.add(new CarMenuItem(R.drawable.function_low_voltage_off, "低电压提醒", "", 4));
			}
			//车辆加油记录		
			menuItems.add(new CarMenuItem(R.drawable.function_located_icon_on, "加油记录", "", 7));
			menuItems.add(new CarMenuItem(R.drawable.function_located_icon_on, "挣点统计", "", 8));
			menuItems.add(new CarMenuItem(R.drawable.function_located_icon_on, "电子围栏", "", 9));
			menuItems.add(new CarMenuItem(R.drawable.function_located_icon_on, "违章查询", "", 10));

			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be MainActivity, or this cast throws.
		mainActivity = (MainActivity) getActivity();
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_function, null);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("FunctionFragment");

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FunctionFragment"); // 统计页面
		// Rebuilds from the settingState field rather than from UserSession, so a newer cached
		// value appears only after the field is reassigned.
		refreshMenuItems();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		rootView = view;
		userEntity = UserSession.getInstance().getUser();
		initViews();
		setupView();
	}
}
