/*
 * Shows the traffic violations of one vehicle. It builds query parameters from the launching
 * intent, adds the session id and user id, and posts them. On a non-empty result, showViolations
 * fills the list, the untreated count, the total points and the total fine, then requests a
 * payment link. Network results come back through separate listener objects that receive this
 * activity; the query's success listener also receives the query map. Whatever payUrl holds when
 * the handle button is tapped is passed on to IllegaInfoActivity.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.IllegalInfoAdapter;
import com.jalleto.carcare.entity.Illegal.IllegaInfo;
import com.jalleto.carcare.entity.Illegal.Info;
import com.jalleto.carcare.entity.Illegal.ParameterMap;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IllegaDetailsActivity extends BaseActivity implements
		OnClickListener {
	private View noDataView, dataView;
	private Button handleButton;
	private TextView untreatedView;
	private TextView pointsView;
	private TextView fineView;
	private ListView listView;
	private TitleBarView titleBar;

	/**
	 * Running sums built in showViolations; as int fields they start at 0 for each new activity
	 * instance.
	 */
	private int totalPoints;
	private int totalMoney;
	Context context;
	String payUrl;
	String carNumber;

	private void initViews() {
		noDataView = findViewById(R.id.rel_noData);
		dataView = findViewById(R.id.liner_Data);
		listView = (ListView) findViewById(R.id.iListView);
		pointsView = (TextView) findViewById(R.id.tvPoints);
		fineView = (TextView) findViewById(R.id.tvFine);
		untreatedView = (TextView) findViewById(R.id.tvUntreated);
		titleBar = (TitleBarView) findViewById(R.id.titleBar);
		titleBar.setCommonTitle(0, 0, 8);
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(this);
		handleButton = (Button) findViewById(R.id.butHandle);
		handleButton.setOnClickListener(this);
		// loadFromIntent may set the title text, so it must run after titleBar has been looked up
		// above.
		loadFromIntent();
		listView.setOnItemClickListener(new IllegaItemClickListener(this));
	}

	/**
	 * 请求违章缴纳连接
	 * 
	 * @param map
	 */
	private void requestPayLink(ParameterMap map) {
		// The alias keys are written into the same map that getMap returns, so carno=X also yields
		// carnumber=X, and likewise cardrive from ecode and carcode from vcode; a source key whose
		// value is null or empty gets no alias.
		Map<String, String> paramsMap = map.getMap();
		if (!StringUtil.isNullOrEmpty(paramsMap.get("carno"))) {
			paramsMap.put("carnumber", paramsMap.get("carno"));
		}
		if (!StringUtil.isNullOrEmpty(paramsMap.get("ecode"))) {
			paramsMap.put("cardrive", paramsMap.get("ecode"));
		}
		if (!StringUtil.isNullOrEmpty(paramsMap.get("vcode"))) {
			paramsMap.put("carcode", paramsMap.get("vcode"));
		}
		Map<String, String> sessionParams = UserSession.getInstance()
				.getSessionParams();
		// Car parameters are laid over the session parameters, so for a key present in both the
		// car value wins.
		sessionParams.putAll(paramsMap);
		// 只记录车辆参数，不记录会话信息
		DebugLog.i(IllegaDetailsActivity.class.getSimpleName()+paramsMap.toString());
		RequestManager.getInstance().newStringRequest(
				Request.Method.POST,
				"http://app1.api.example/CarcareService/Violation/cxPayLink",
				new IllegaPayResponseListener(this),
				new IllegaPayErrorListener(this), sessionParams);
	}

	private void loadFromIntent() {
		// The map extra takes priority; without it only a cid is sent, and the title stays unset
		// because no car number is known; a missing cid extra puts a null value under cid.
		ParameterMap intent = (ParameterMap) getIntent().getSerializableExtra(
				"map");
		if (intent != null) {
			carNumber = intent.getMap().get("carno");
			titleBar.setTitleText(carNumber);
			queryViolations(intent);
		} else {
			String cid = getIntent().getStringExtra("cid");
			intent = new ParameterMap();
			Map<String, String> map = new HashMap<String, String>();
			map.put("cid", cid);
			intent.setMap(map);
			queryViolations(intent);
		}

	}

	/**
	 * session and userid are written into the caller's map itself, so the same map handed to the
	 * response listener carries them too.
	 */
	private void queryViolations(final ParameterMap map) {
		showLoading("正在加载中....");
		Map<String, String> sessionParams = UserSession.getInstance()
				.getSessionParams();
		map.getMap().put("session", sessionParams.get("session"));
		map.getMap().put("userid", sessionParams.get("userid"));
		RequestManager.getInstance().newStringRequest(
				Request.Method.POST,
				"http://app1.api.example/CarcareService/Violation/eclicksCityViolations",
				new IllegaInfoResponseListener(this, map),
				new IllegaInfoErrorListener(this), map.getMap());
	}

	public void showViolations(IllegaInfo illegaInfo, ParameterMap map) {
		List<Info> infoList = illegaInfo.getInfo();
		// 如果没有违章信息
		if (infoList == null || infoList.size() <= 0) {
			noDataView.setVisibility(View.VISIBLE);
			return;
		} else {
			dataView.setVisibility(View.VISIBLE);
			// A pay link is requested only when at least one violation exists.
			requestPayLink(map);
		}
		/**
		 * 获取违章列表，总分和总金额
		 */
		for (int i = 0; i < infoList.size(); i++) {
			totalPoints += infoList.get(i).getPoint();
			totalMoney += infoList.get(i).getMoney();
		}
		IllegalInfoAdapter adapter = new IllegalInfoAdapter(infoList, context);
		listView.setAdapter(adapter);
		// Appending an empty string turns the ints into text; setText(int) would treat the number
		// as a string resource id.
		untreatedView.setText(infoList.size() + "");
		pointsView.setText(totalPoints + "");
		fineView.setText(totalMoney + "");

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_btn_left:
			finish();
			break;
		// If payUrl is still null here, IllegaInfoActivity skips loading and shows an empty page.
		case R.id.butHandle:// 去缴纳应用
			MobclickAgent.onEvent(context, "ICZ_CheckCarTraffic_PayService");
			Intent intent = new Intent();
			intent.setClass(context, IllegaInfoActivity.class);
			intent.putExtra("payurl", payUrl);
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_illega_detail);
		context = this;
		initViews();
	}

}
