/*
 * Shows three notification switches for the user's in-car device: fire alarm, trip report and
 * shake alarm. onCreate loads the session user before initViews, because initViews reads the
 * device id from it. Initial toggle states come from the session's cached SettingStateEntity;
 * without one, a getSwitchs request is posted, and its listener receives this activity. Each
 * toggle listener is built with this activity and the device id. Each setter posts a flag and
 * passes the requested checked state to both its response and error listener.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.android.volley.Request.Method;
import com.jalleto.carcare.R;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.PushDataEntity;
import com.jalleto.carcare.entity.SettingStateEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.zcw.togglebutton.ToggleButton;

import java.util.Map;

/**
 * @TODO 通知提醒 页面
 */
public class NoticSettingActivity extends BaseActivity implements
		OnClickListener {

	private TitleBarView titleBar;
	/**
	 * Must be set before initViews, which reads VEHICLE_DATA from it.
	 */
	private UserEntity user;

	/**
	 * 自定义ToggleButton
	 */
	ToggleButton fireToggle;
	/**
	 * Bound in initViews; refreshToggles writes to them.
	 */
	ToggleButton tripToggle,shakeToggle;
	/**
	 * 设置好的状态
	 */
	SettingStateEntity settingState;

	/**
	 * A field initializer, so it refers to the activity itself.
	 */
	Context context = this;
	
	
	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.notic_setting_title_bar);
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setTitleText(R.string.notic_remind);// 通知提醒
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		// The back button is routed to onClick, which finishes on title_btn_left.
		titleBar.setBtnLeftOnclickListener(this);
		// 车载设备IMEI
		String imei = user.getVEHICLE_DATA();
		// 火警报警
		fireToggle = (ToggleButton) findViewById(R.id.tb_fire);
		fireToggle.setOnToggleChanged(new FireSwitchToggleListener(this,imei));
		// 出行报告
		tripToggle = (ToggleButton) findViewById(R.id.tb_travel);
		tripToggle.setOnToggleChanged(new TripSwitchToggleListener(this,imei));
		//震动报警
		shakeToggle = (ToggleButton) findViewById(R.id.tb_shake);
		shakeToggle.setOnToggleChanged(new ShakeSwitchToggleListener(this,imei));
		
		
		// A cached state is displayed immediately; otherwise loadSettings fetches it.
		settingState = UserSession.getInstance().getSettingState();
		
		DebugLog.i("mSettingStateEntity---->"+settingState);
		if (settingState == null) {
			loadSettings(imei);
		} else {
			refreshToggles();
		}

	}

	
	/**
	 * 获取  通知 相关的设置
	 * @param imei
	 */
	private void loadSettings(String imei) {
		// Session parameters plus the device id as "imei"; the Gson reply goes to
		// SettingStateResponseListener.
		Map<String, String> params = UserSession.getInstance()
				.getSessionParams();
		params.put("imei", imei);

		RequestManager.getInstance().newGsonRequest(Method.POST,
				"http://app1.service.example/CarcareService/setting/getSwitchs", SettingStateEntity.class,
				new SettingStateResponseListener(this),
				new SettingStateErrorListener(this), params);
	}

	/**
	 * 更新界面的ToggleButton的状态
	 */
	final void refreshToggles() {
		// Does nothing when no state is loaded. A switch shows on only when its string equals
		// AppConstants.flagOnText; any other value shows off. equals is called on the switch
		// string, so each must be non-null.
		if (settingState != null) {
			String fireSwitch = settingState.getFireSwitch();
			String tripSwitch = settingState.getTripSwitch();
			String shakeSwitch = settingState.getShakeSwitch();
			if (fireSwitch.equals(AppConstants.flagOnText)) {
				fireToggle.setToggleOn();
			} else {
				fireToggle.setToggleOff();
			}
			if (tripSwitch.equals(AppConstants.flagOnText)) {
				tripToggle.setToggleOn();
			} else {
				tripToggle.setToggleOff();
			}
			if (shakeSwitch.equals(AppConstants.flagOnText)) {
				shakeToggle.setToggleOn();
			} else {
				shakeToggle.setToggleOff();
			}
		}
	}

	/**
	 * 火警报警开关
	 */
	final void setFireSwitch(String imei, String flag, final boolean checked) {
		// The requested flag goes to the response listener and the checked state to both
		// listeners.
		Map<String, String> params = UserSession.getInstance()
				.getSessionParams();
		params.put("imei", imei);
		params.put("flag", flag);
		RequestManager.getInstance().newGsonRequest(
				Method.POST,
				"http://app1.service.example/CarcareService//setting/fireSwitch",
				PushDataEntity.class,
				new FireSwitchResponseListener(this, flag, checked),
				new FireSwitchErrorListener(this, checked), params
		);
	}

	/**
	 * 出行报告开关
	 */
	final void setTripSwitch(String imei, String flag, final boolean checked) {
		Map<String, String> params = UserSession.getInstance()
				.getSessionParams();
		params.put("imei", imei);
		params.put("flag", flag);
		RequestManager.getInstance().newGsonRequest(
				Method.POST,
				"http://app1.service.example/CarcareService/setting/tripSwitch",
				PushDataEntity.class,
				new TripSwitchResponseListener(this, flag, checked),
				new TripSwitchErrorListener(this, checked), params
		);
	}
	
	
	/**
	 * 震动报警开关
	 */
	public void setVibration(String imei, String flag, final boolean checked) {
		Map<String, String> params = UserSession.getInstance()
				.getSessionParams();
		params.put("imei", imei);
		params.put("flag", flag);
		// The shake switch also sends an empty "value" parameter.
		params.put("value", "");
		RequestManager.getInstance().newGsonRequest(
				Method.POST,
				"http://app1.service.example/CarcareService/setting/setVibration",
				PushDataEntity.class,
				new ShakeSwitchResponseListener(this, flag, checked),
				new ShakeSwitchErrorListener(this, checked), params
		)
		.getTimeoutMs();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// Finishing is the only click behaviour; the toggles use their own listeners.
		case R.id.title_btn_left:
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_notic_setting);

		// Loaded before initViews, which depends on it.
		user = UserSession.getInstance().getUser();
		initViews();
	}

}
