/*
 * Screen for switching the vehicle's GPS track setting on or off. The toggle starts from the
 * "switchFlag" intent extra, and setGpsFlag posts a new flag with the session parameters, with the
 * reply and any error handled by listener objects given this activity.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleTVBarView;
import com.zcw.togglebutton.ToggleButton;

import java.util.Map;

/**
 * 设置GPS轨迹开关
 */
public class TrackGPSSwithActivity extends BaseActivity{
	Context context;
	private TitleTVBarView titleBar;
	private ToggleButton toggleButton;

	private void initViews() {
		titleBar = (TitleTVBarView) findViewById(R.id.titleBar);
		toggleButton = (ToggleButton) findViewById(R.id.tb_fire);
		initTitleBar();
	}

	private void initTitleBar() {
		titleBar.setCommonTitle(0, 0, View.GONE);
		titleBar.setTitleText("车辆轨迹");
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(new GpsSwitchCloseListener(this));
	}

	public void updateToggle(String flag) {
		// Only an exact match with AppConstants.flagOnText turns the toggle on; any other value
		// turns it off.
		if (flag.equals(AppConstants.flagOnText)) {
			toggleButton.setToggleOn();
		} else {
			toggleButton.setToggleOff();
		}
	}

	public void setGpsFlag(String imei, final String flag, boolean on) {
		Map<String, String> params = UserSession.getInstance()
				.getSessionParams();
		params.put("flag", flag);
		RequestManager.getInstance()
				.newStringRequest(Request.Method.POST, "https://app1.service.example/CarcareService/setting/setGPS",
						new GpsSwitchResponseListener(this),
						new GpsSwitchErrorListener(this), params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_track_gps);
		context = this;
		initViews();
		String switchFlag = this.getIntent().getStringExtra(
				"switchFlag");
		// Without the extra the toggle is neither set nor given a listener, so changing it sends
		// no request from this screen.
		if (switchFlag != null) {
			updateToggle(switchFlag);
			toggleButton.setOnToggleChanged(new GpsToggleListener(this));
		}
	}

}
