/*
 * Shows a vehicle's fuel-fill history as a pull-to-refresh list with totals. onCreate builds the
 * views, requests the first page of logs and gives the adapter fuelLogList. onResume requests the
 * totals, and onRestart empties the list and requests the first page again. FuelLogHandler
 * receives one page of logs as a Message. It appends the page to fuelLogList, records the id of
 * the page's last entry in lastFuelLogId and refreshes the list; a null page replaces the list
 * with the no-data view.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.FuelLogAdapter;
import com.jalleto.carcare.entity.fuel.FuelLogEntity;
import com.jalleto.carcare.entity.fuel.FuelLogListEntity;
import com.jalleto.carcare.entity.fuel.TotalFuelLog;
import com.jalleto.carcare.item.RewardListItem;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FuelreDetailedActivity extends BaseActivity implements View.OnClickListener {

	private TitleBarView titleBar;
	private PullToRefreshListView refreshListView;
	private ListView listView;
	private ArrayList<RewardListItem> entries = new ArrayList<RewardListItem>();
	private FuelLogAdapter adapter;
	TextView countMoney, countOrder, countFuel;
	private View noDataRoot;
	FuelLogHandler handler;
	Context context;
	/**
	 * Backing list handed to the adapter in onCreate. The handler only appends to it and onRestart
	 * clears it, so it holds every page received since the screen last started.
	 */
	List<FuelLogListEntity> fuelLogList = new ArrayList<FuelLogListEntity>();
	/**
	 * Id of the last entry in the most recent non-empty page; it stays 0 until such a page
	 * arrives.
	 */
	int lastFuelLogId = 0;

	private void initViews() {
		countMoney = (TextView) findViewById(R.id.tv_count_money);
		countOrder = (TextView) findViewById(R.id.tv_count_order);
		countFuel = (TextView) findViewById(R.id.tv_count_fuel);
		noDataRoot = findViewById(R.id.ll_tendency_no_data_root);
		titleBar = (TitleBarView) findViewById(R.id.travel_title_bar);


		initTitleBar();
		refreshListView = (PullToRefreshListView) findViewById(R.id.prpslv_travel_list);
		listView = refreshListView.getRefreshableView();
		// Mode BOTH allows pulling down at the top and pulling up at the bottom. The two label
		// proxies below set the header texts (true, false) and the footer texts (false, true)
		// separately.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		ILoadingLayout label = refreshListView.getLoadingLayoutProxy(true, false);
		label.setPullLabel("下拉刷新...");
		label.setRefreshingLabel("小挣正在载入...");
		label.setReleaseLabel("放开刷新...");
		label = refreshListView.getLoadingLayoutProxy(false, true);
		label.setPullLabel("上拉刷新...");
		label.setRefreshingLabel("小挣正在载入...");
		label.setReleaseLabel("放开刷新...");
	}

	private void initTitleBar() {
		titleBar.setTitleText(getString(R.string.fuel_log));
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(this);

	}

	/**
	 * Math.round returns the nearest long, with halves rounded up, and the cast narrows it to int:
	 * 12.5 gives "13" and -2.5 gives "-2".
	 */
	public String roundToString(double value) {
		return String.valueOf((int) Math.round(value));
	}

	/**
	 * Posts the session parameters plus the current user's vehicle data and parses the reply as
	 * TotalFuelLog. The result goes to TotalFuelLogListener and errors go to
	 * FuelDetailErrorListener.
	 */
	public void loadTotalFuel() {
		showLoading(getString(R.string.load_ing));
		Map<String, String> params = UserSession.getInstance().getSessionParams();
		params.put("vehicleData", UserSession.getInstance().getUser().getVEHICLE_DATA());
		RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://app1.service.example/CarcareService/tank/getTotalFuelLog", TotalFuelLog.class,
				new TotalFuelLogListener(this), new FuelDetailErrorListener(this), params);
		dismissLoading();
	}

	/**
	 * fuelLogId is the paging cursor, 0 for the first page, and the page size asked for is 7.
	 * actionType is handed to FuelDetailResponseListener together with the parsed FuelLogEntity.
	 */
	public void loadFuelLogs(int fuelLogId, final int actionType) {
		showLoading(getString(R.string.load_ing));
		Map<String, String> params = UserSession.getInstance().getSessionParams();
		params.put("vehicleData", UserSession.getInstance().getUser().getVEHICLE_DATA());
		params.put("pageSize", String.valueOf(7));
		params.put("fuelLogId", String.valueOf(fuelLogId));
		RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://app1.service.example/CarcareService/tank/getMultiFuelLogDown", FuelLogEntity.class,
				new FuelDetailResponseListener(this, actionType), new FuelLogsErrorListener(this), params);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_btn_left:
			FuelreDetailedActivity.this.finish();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fuelre_detailed);
		handler = new FuelLogHandler();
		context = FuelreDetailedActivity.this;
		initViews();
		// First page from cursor 0 with action type 1, the same call onRestart makes.
		loadFuelLogs(0, 1);
		refreshListView.setOnRefreshListener(new FuelDetailRefreshListener(this));

		// The adapter receives fuelLogList itself, which the handler appends to before calling
		// notifyDataSetChanged.
		adapter = new FuelLogAdapter(fuelLogList, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FuelLogItemClickListener(this));
	}


	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("FuelreDetailedActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Cleared first because the handler only appends; without this, returning to the screen
		// would show the first page twice.
		fuelLogList.clear();
		loadFuelLogs(0, 1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Totals are fetched on every resume, including the first one after onCreate.
		loadTotalFuel();
		MobclickAgent.onPageStart("FuelreDetailedActivity");
		MobclickAgent.onResume(this);
	}

	public class FuelLogHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// Expects msg.obj to hold a FuelLogEntity or null, and msg.what to carry the action
			// type.
			FuelLogEntity fuelLogEntity = (FuelLogEntity) msg.obj;

			if (fuelLogEntity != null) {

				int actionType = msg.what;

				// This local list shadows the field of the same name, so the append below must
				// name the outer instance's field explicitly.
				List<FuelLogListEntity> fuelLogList = fuelLogEntity.getFuelLogList();

				// For example, a page with ids 40, 38, 35 sets lastFuelLogId to 35. An empty or
				// missing list keeps the previous value and shows the entity's error message
				// instead.
				if (fuelLogList != null && fuelLogList.size() > 0) {
					lastFuelLogId = fuelLogList.get(fuelLogList.size() - 1).getId();

				} else {
					ToastUtil.showShort(context, fuelLogEntity.getErrMsg());
				}
				if (fuelLogList != null) {
					FuelreDetailedActivity.this.fuelLogList.addAll(fuelLogList);
				}
				// These steps run even for an empty page, so the pull spinner and the loading
				// dialog are closed either way.
				adapter.notifyDataSetChanged();
				refreshListView.onRefreshComplete();
				dismissLoading();
				// Action types 1 and 2 are handled alike here, and each branch is empty.
				switch (actionType) {
				case 1:
					break;
				case 2:
					break;
				}

			} else {
				// A null entity hides the list and shows the no-data view in its place.
				noDataRoot.setVisibility(View.VISIBLE);
				refreshListView.setVisibility(View.GONE);
				refreshListView.onRefreshComplete();
			}

		}

	}

}
