/*
 * Shows the oil prices for one city and saves the user's chosen oil grade for that city. initData
 * sets up the title bar and an OilListAdapter over oilList. It then reads the saved OilEntity from
 * the session's setting state and loads prices for the stored city, falling back to 上海. Tapping
 * the city row opens OilCityActivity with request code 6, and the city_key extra of its result
 * triggers a reload for that city. Save takes the checked row, turns its oil type into a short
 * grade code, and POSTs it with the vehicle IMEI and city through RequestManager.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.OilListAdapter;
import com.jalleto.carcare.entity.CommonResponseEntity;
import com.jalleto.carcare.entity.OilEntity;
import com.jalleto.carcare.entity.OilListItemEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

/**
 * 描述：油价设置模块主界面
 */

public class OilPriceSettingActivity extends BaseActivity implements View.OnClickListener {

	Context context = this;

	private TitleBarView titleBar;

	private TextView cityText;

	private RelativeLayout cityLayout;

	ListView oilListView;

	OilListAdapter oilAdapter;

	/**
	 * Shared with oilAdapter. onClick indexes this list by the ListView's checked position, so its
	 * order must match the rows on screen.
	 */
	ArrayList<OilListItemEntity> oilList = new ArrayList<OilListItemEntity>();

	/**
	 * Set in initData. The save branch reads getVEHICLE_DATA from it as the IMEI to send.
	 */
	private UserEntity user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_oil_setting);

		// Must run after initViews, because initData uses the title bar, city row and list view
		// that initViews looks up.
		initViews();

		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(OilPriceSettingActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(OilPriceSettingActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
	}
	private void initViews() {

		titleBar = (TitleBarView) findViewById(R.id.oil_setting_title_bar);

		cityText = (TextView) findViewById(R.id.tv_location_city);

		cityLayout = (RelativeLayout) findViewById(R.id.rl_city);

		oilListView = (ListView) findViewById(R.id.lv_oil);

	}

	// 加载特定城市的油价
	private void loadOilPrices(final String cityname) {

		// 获取会话session参数
		Map<String, String> sessionParams = UserSession.getInstance().getSessionParams();

		// 加载油价特定的请求参数
		sessionParams.put("city", cityname);

		// POSTs the session parameters plus "city". The load listener classes receive the city
		// name. initData uses this path only for a non-empty city restored from saved settings.
		RequestManager.getInstance().newStringRequest(Request.Method.POST,
				"http://app1.carapp.example/CarcareService/Oil/getOil", new OilPriceLoadResponseListener(this, cityname),
				new OilPriceLoadErrorListener(this), sessionParams);

	}

	// 提交油价设置
	private void submitOilSetting(String imei, String bNum, String oilCity, String price) {

		// 获取会话session参数
		Map<String, String> sessionParams = UserSession.getInstance().getSessionParams();
		// 油价的请求参数
		sessionParams.put("imei", imei);
		// The "oil" field carries the grade code made in onClick, not a price. The price goes only
		// to the save listener and is not among the request parameters.
		sessionParams.put("oil", bNum);
		sessionParams.put("city", oilCity);

		// The Gson request parses the reply into CommonResponseEntity. The success listener is
		// given the grade code, city and price for handling the result.
		RequestManager.getInstance().newGsonRequest(Request.Method.POST,
				"http://app1.carapp.example/CarcareService/Oil/setOil", CommonResponseEntity.class, new OilPriceSaveResponseListener(this, bNum,
						oilCity, price), new OilPriceSaveErrorListener(this), sessionParams);
	}

	private void initData() {

		user = UserSession.getInstance().getUser();
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);

		titleBar.setTitleText(R.string.oil_setting);

		titleBar.setTVRightIsShow(true);
		titleBar.setTvRightText(R.string.save);

		titleBar.setBtnLeftOnclickListener(this);
		titleBar.setTvRightOnclickListener(this);
		cityLayout.setOnClickListener(this);

		oilAdapter = new OilListAdapter(context, oilList, oilListView);

		oilListView.setAdapter(oilAdapter);

		oilListView.setSelected(true);

		// The saved setting picks the first city. A non-empty stored city goes through
		// loadOilPrices, while an empty city or a missing entity falls back to 上海 through
		// loadOilPricesByCity.
		OilEntity oilEntity = UserSession.getInstance().getSettingState().getOil();
		DebugLog.i("oilEntity: " + oilEntity);
		if (oilEntity != null) {
			String cityname = oilEntity.getCity();
			cityText.setText(cityname);
			// The loading indicator is shown only in this branch; the branch with no saved entity
			// starts its request without it.
			showLoading("正在加载...");
			if (!StringUtil.isNullOrEmpty(cityname)) {
				loadOilPrices(cityname);
			} else {
				cityText.setText("上海");
				loadOilPricesByCity("上海");
			}

		} else {
			cityText.setText("上海");
			// 加载油价默认是上海
			loadOilPricesByCity("上海");
		}

	}

	// 加载特定城市的油价
	private void loadOilPricesByCity(final String cityname) {

		// 获取会话session参数
		Map<String, String> sessionParams = UserSession.getInstance().getSessionParams();
		// 油价的请求参数
		sessionParams.put("city", cityname);

		// Same endpoint and parameters as loadOilPrices, but answered by the list and refresh
		// listener classes. It is used for the default city and for cities picked in
		// OilCityActivity.
		RequestManager.getInstance().newStringRequest(Request.Method.POST,
				"http://app1.carapp.example/CarcareService/Oil/getOil", new OilPriceListResponseListener(this, cityname), new OilPriceRefreshErrorListener(this),
				sessionParams);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DebugLog.i("requestCode:" + requestCode);
		switch (requestCode) {
		// 6 matches the request code passed to startActivityForResult in onClick. resultCode is
		// not checked, so any returned data is used. A null intent leaves the city text and list
		// unchanged.
		case 6:
			if (data != null) {
				String selectedcityname = data.getStringExtra("city_key");
				cityText.setText(selectedcityname);
				showLoading("正在加载...");
				loadOilPricesByCity(selectedcityname);
			}

			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		int checkedItemPosition;
		switch (v.getId()) {
		case R.id.title_btn_left:
			finish();
			break;
		case R.id.title_tv_right: // 保存操作
			// Saving needs both a non-empty city text and a checked row. getCheckedItemPosition
			// returns -1 when no row is checked, which leads to the "choose a price first" toast.
			if (!StringUtil.isNullOrEmpty(cityText.getText().toString())) {
				checkedItemPosition = oilListView.getCheckedItemPosition();
				if (-1 != checkedItemPosition) {
					String imei = user.getVEHICLE_DATA(); // IMEI号
					String oilCity = cityText.getText().toString(); // 油价所在城市
					int length = oilList.get(checkedItemPosition).getOilType().length();
					// Keeps the last three characters of the oil type. For example, a type ending
					// in "93#" gives "93#", which the branch below maps to "b93".
					String tmp = oilList.get(checkedItemPosition).getOilType().substring(length - 3, length); // 油类型
					DebugLog.i("bNum：" + tmp);

					String oilprice = oilList.get(checkedItemPosition).getOilPrice();
					// 价格
					String price = oilprice.substring(0, oilprice.length() - 3);

					String bNum = "";
					// 92# and 93# both map to b93, and 95# and 97# both map to b97. Any other
					// suffix, such as "0#", is sent as it is.
					if ("93#".equals(tmp) || "92#".equals(tmp)) {
						bNum = "b93"; // 93号（92号） 93# 93号　b93
					} else if ("97#".equals(tmp) || "95#".equals(tmp)) {
						bNum = "b97";
					} else {
						bNum = tmp;
					}
					DebugLog.i("imei: " + imei + ",bnum: " + bNum + ",city:" + oilCity + ",price:" + price);
					showLoading("正在处理...");
					// 提交油价设置
					submitOilSetting(imei, bNum, oilCity, price);

				} else {
					ToastUtil.showShort(context, "请先选择油价！");
				}

			} else {
				ToastUtil.showShort(context, "请先选择城市！");
			}

			break;
		case R.id.rl_city: // 显示城市列表
			Intent intent = new Intent(this, OilCityActivity.class);
			// Request code 6 ties this launch to the case 6 branch in onActivityResult.
			startActivityForResult(intent, 6);
			break;
		}
	}
}
