/*
 * Shows the styles available for one model, chosen by the model id passed in the model_key extra.
 * onCreate builds the title bar and the list first. Then, only when that id is present and
 * non-empty, it shows a loading indicator and posts the id with the session parameters through
 * RequestManager. The string response goes to CarStyleResponseListener and any error to
 * CarStyleErrorListener. Item taps go to CarStyleItemClickListener, and the back button finishes
 * the screen.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.StyleListAdapter;
import com.jalleto.carcare.entity.StyleEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.jalleto.carcare.ui.widgets.click.ClickGuard;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

/**
 * 选择型号
 * 
 */
public class CarStyleActivity extends BaseActivity implements
		OnClickListener {

	/** TitleBarView */
	private TitleBarView titleBar;
	/** 型号列表 */
	private ListView styleListView;

	Context context = this;
	StyleListAdapter adapter;

	/**
	 * Backing list handed to StyleListAdapter in initViews; it starts empty.
	 */
	ArrayList<StyleEntity> styles = new ArrayList<StyleEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_car_style);

		// The list view and adapter are set up before any request is issued, so they already exist
		// when the request goes out.
		initViews();

		Intent intent = getIntent();
		String modelId = intent.getStringExtra("model_key");
		DebugLog.i("modelId--->" + modelId);
		// A missing or empty model id skips the request, so the list stays empty and no loading
		// indicator is shown.
		if (!StringUtil.isNullOrEmpty(modelId)) {
			showLoading("正在加载...");
			loadStyles(modelId);
		}
	}

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.car_style_title_bar);
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setBtnLeftOnclickListener(this);
		titleBar.setTitleText(R.string.select_style);
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(this);

		styleListView = (ListView) findViewById(R.id.car_style_list);
		adapter = new StyleListAdapter(this, styles, styleListView);
		styleListView.setAdapter(adapter);
		styleListView.setOnItemClickListener(new CarStyleItemClickListener(
				this));
	}

	private void loadStyles(String modelId) {
		Map<String, String> params = UserSession.getInstance().getSessionParams();
		params.put("modelId", modelId);
		String url = "http://app1.service.example/CarcareService/autoType/getAutoStyle";
		RequestManager.getInstance().newStringRequest(Request.Method.POST, url,
				new CarStyleResponseListener(this),
				new CarStyleErrorListener(this), params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_btn_left:
			// Finishes only when ClickGuard does not report a fast repeated click, so such a
			// repeat tap is ignored.
			if (!ClickGuard.isFastDoubleClick())
				finish();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page name must match the one passed to onPageEnd in onPause so the analytics page
		// start and end pair up.
		MobclickAgent.onPageStart("CarStyleActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("CarStyleActivity");
		MobclickAgent.onPause(this);
	}
}
