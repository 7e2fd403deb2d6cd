/*
 * Hosts the main screen as a sliding menu, with MenuFragment in the layer behind and
 * ContentFragment in front. onCreate runs three steps in order: it builds the menu, starts push
 * and uploads the device token, then sends the settings and EP-count requests. Replies go to the
 * Main* listener classes, each of which is handed this activity. Every request failure goes to a
 * MainErrorListener. Resume and pause mark page timing for the analytics agent, and each resume
 * also posts a MainUiVisibilityRunnable.
 */
package com.jalleto.carcare.ui.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.EPCountEntity;
import com.jalleto.carcare.entity.PushDataEntity;
import com.jalleto.carcare.entity.SettingStateEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.fragments.ContentFragment;
import com.jalleto.carcare.ui.fragments.MenuFragment;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

import java.util.Map;

/**
 * 主界面：左侧滑菜单(MenuFragment) + 内容(ContentFragment)
 */
public class MainActivity extends FragmentActivity {

	private SlidingMenu slidingMenu;
	private Handler handler = new Handler();

	/**
	 * 初始化侧滑菜单
	 */
	private void initSlidingMenu(Bundle savedInstanceState) {
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMenu(getLayoutInflater().inflate(R.layout.activity_main_menu, null));
		slidingMenu.setContent(getLayoutInflater().inflate(R.layout.activity_main, null));
		// The behind offset is how much of the front layer stays visible while the menu is open.
		// On a 1080px-wide screen, 1080 / 3 = 360px stays visible.
		slidingMenu.setBehindOffset(getResources().getDisplayMetrics().widthPixels / 3);
		slidingMenu.setBehindCanvasTransformer(new MainMenuZoomInTransformer(this));
		slidingMenu.setAboveCanvasTransformer(new MainMenuZoomOutTransformer(this));
		setContentView(slidingMenu);
		// When the activity is recreated, the fragment manager restores these fragments itself, so
		// adding them again would stack duplicates.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.main_menu_frame, new MenuFragment())
					.replace(R.id.main_content_frame, new ContentFragment()).commit();
		}
	}

	/**
	 * 注册推送，并上传推送Token
	 */
	private void initPush() {
		PushAgent pushAgent = PushAgent.getInstance(this);
		pushAgent.onAppStart();
		pushAgent.enable(new MainRegisterCallback(this));
		String deviceToken = UmengRegistrar.getRegistrationId(this);
		// The registration id can be null or empty before push registration completes, and then no
		// token request is sent from here.
		if (!StringUtil.isNullOrEmpty(deviceToken)) {
			Map<String, String> params = UserSession.getInstance().getSessionParams();
			params.put("token", deviceToken);
			RequestManager.getInstance().newGsonRequest(Request.Method.POST, "https://app1.service.example/CarcareService/setting/setDeviceToken",
					PushDataEntity.class, new MainPushDataListener(this), new MainErrorListener(this), params);
		}
	}

	/**
	 * 获取设置状态和挣点数
	 */
	private void loadData() {
		UserEntity user = UserSession.getInstance().getUser();
		if (user != null) {
			Map<String, String> params = UserSession.getInstance().getSessionParams();
			// The settings request needs a logged-in user, whose VEHICLE_DATA is sent as imei.
			// Without a user, only the EP-count request below is sent.
			params.put("imei", user.getVEHICLE_DATA());
			RequestManager.getInstance().newGsonRequest(Request.Method.POST, "https://app1.service.example/CarcareService/setting/getSwitchs",
					SettingStateEntity.class, new MainSettingStateListener(this), new MainErrorListener(this), params);
		}
		RequestManager.getInstance().newGsonRequest(Request.Method.POST, "https://app1.service.example/CarcareService/epoint/getEPcount",
				EPCountEntity.class, new MainEpCountListener(this), new MainErrorListener(this),
				UserSession.getInstance().getSessionParams());
	}

	/**
	 * 打开/关闭侧滑菜单
	 */
	public void toggleSlideMenu() {
		slidingMenu.toggle();
	}

	/**
	 * 显示侧滑菜单(个人信息与统计)
	 */
	public void showStatistics() {
		// Unlike toggleSlideMenu, this leaves the menu open even when it is already open.
		slidingMenu.showMenu();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initSlidingMenu(savedInstanceState);
		initPush();
		loadData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainActivity");
		MobclickAgent.onResume(this);
		// The runnable is posted rather than run directly, so it runs on the main thread after
		// onResume has returned.
		handler.post(new MainUiVisibilityRunnable(this));
	}
}
