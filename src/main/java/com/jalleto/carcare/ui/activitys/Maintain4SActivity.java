/*
 * Lists 4S shops for one city. onCreate sets the layout and views, then sends a signed request
 * with the cityId taken from the launching intent. The string reply goes to Maintain4SDataListener
 * and a failure goes to Maintain4SErrorListener. showAbout4s puts a given shop list into the
 * ListView.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.android.volley.Request;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.maintenance.About4sAdapter;
import com.jalleto.carcare.entity.ProvincialCityEntity;
import com.jalleto.carcare.entity.about4s.About4sEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.encrypt.CarcareVeryfy;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 附近4S店：按车辆位置由近到远列出所选城市的4S店
 */
public class Maintain4SActivity extends BaseActivity {

	Context context;
	String tag = "Maintain4SActivity";
	private TitleBarView titleBar;
	private ListView shopList;

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.about4s_titleBar);
		shopList = (ListView) findViewById(R.id.about4sList);
		titleBar.setCommonTitle(0, 0, TitleBarView.GONE);
		titleBar.setTitleText("附近4S店");
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(new Maintain4SBackClickListener(this));
		shopList.setOnItemClickListener(new Maintain4SItemClickListener(this));
	}

	/**
	 * 获取4S店列表：车辆位置（定位缓存）与保养城市
	 */
	public void load4sShops(String cityId) {
		Map<String, String> params = new HashMap<String, String>();
		ProvincialCityEntity location = (ProvincialCityEntity) MainApp.getInstance().getCache().getAsObject("select_about_4s");
		// The position comes from the object cached under select_about_4s. lat and lng are sent
		// only when that object exists and has a non-empty latitude; longitude is not tested
		// separately.
		if (location != null && !StringUtil.isNullOrEmpty(location.getGpsLatitude())) {
			params.put("lat", location.getGpsLatitude());
			params.put("lng", location.getGpsLongitude());
		}
		if (!StringUtil.isNullOrEmpty(cityId)) {
			params.put("cityId", cityId);
		}
		// The sign is computed last, over every parameter already put, so a parameter added after
		// this line would not be covered by it.
		params.put("sign", CarcareVeryfy.getMySign(params));
		RequestManager.getInstance().newStringRequest(Request.Method.POST,
				"http://store.service.example/Maintenance/bopai4sInfo",
				new Maintain4SDataListener(this), new Maintain4SErrorListener(this), params);
	}

	public void showAbout4s(List<About4sEntity> shops) {
		// Each call sets a new adapter, which replaces the previous list instead of appending to
		// it.
		shopList.setAdapter(new About4sAdapter(context, shops));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maintain_4s);
		// This must be set before load4sShops, because showAbout4s builds its adapter from this
		// field.
		context = this;
		initViews();
		load4sShops(getIntent().getStringExtra("cityId"));
	}
}
