/*
 * Shows the user's reward records grouped by month in a pull-to-refresh list with pinned section
 * headers. onCreate reads the session user and builds the views. initViews sets up the title bar,
 * gets the inner list from setupListView, binds a PinnedSectionAdapter over the items list and
 * starts the first load with an empty month. loadMonth posts the session parameters plus that
 * month, and the response and error listeners are given the activity itself. buildItems turns one
 * month's records into a header row followed by one row per record.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.PinnedSectionAdapter;
import com.jalleto.carcare.entity.RewardDataEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.adapter2.RewardItem;
import com.jalleto.carcare.adapter2.SectionItem;
import com.jalleto.carcare.item.RewardListItem;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DateTool;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedSectionListView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 功能：奖励明细
 *
 */
public class RewardDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private TitleBarView titleBar;

	PullToRefreshPinnedSectionListView pullRefreshList;
	private ListView listView;
	PinnedSectionAdapter adapter;
	LinearLayout noDataLayout;
	Context context = this;

	private UserEntity user;
	/**
	 * Handed to the adapter in initViews; it starts empty.
	 */
	ArrayList<RewardListItem> items = new ArrayList<RewardListItem>();

	String currentMonth = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_reward_detail);
		user = UserSession.getInstance().getUser();

		initViews();
	}

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.reward_detail_title_bar);
		titleBar.setCommonTitle(0, 0, 0);
		titleBar.setTitleText(R.string.rewad_detail);
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnRightWithSrc(R.drawable.title_statistic_bg);
		titleBar.setBtnLeftOnclickListener(this);
		titleBar.setBtnRightOnclickListener(this);

		pullRefreshList = (PullToRefreshPinnedSectionListView) findViewById(R.id.list_head_time);
		noDataLayout = (LinearLayout) findViewById(R.id.ll_reward_no_data_root);
		listView = setupListView();
		// The adapter gets the same items instance declared above, plus the value 2 as it stands.
		adapter = new PinnedSectionAdapter(context, items, 2);
		listView.setAdapter(adapter);
		// The loading dialog is shown before the first request, and the first request sends an
		// empty month string.
		showLoading("正在加载...");
		loadMonth("");
	}
	
	/**
	 * 功能：将一个月的奖励数据转换为带分组标题的列表项
	 *
	 * @param title
	 *            标题
	 * @param list
	 *            数据
	 */
	final ArrayList<RewardListItem> buildItems(String title,
											   ArrayList<RewardDataEntity> list) {

		// The result is a new local list; the items field is not touched here.
		ArrayList<RewardListItem> items = new ArrayList<RewardListItem>();

		// Null or empty input returns an empty list with no section header, so such a month adds
		// no rows, not even a title.
		if (list == null || list.size() <= 0)
			return items;

		// The header row takes viewType 1 and record rows take 0. For example, three records give
		// four entries: the header at index 0 and the records at 1 to 3.
		SectionItem sectionItem = new SectionItem();
		sectionItem.title = title;
		sectionItem.viewType = 1;
		items.add(sectionItem);

		for (int i = 0; i < list.size(); i++) {
			RewardItem item = new RewardItem();
			item.viewType = 0;
			item.reward = list.get(i);
			items.add(item);

		}
		return items;
	}

	/**
	 * 功能：加载奖励情况
	 *
	 * @param date
	 *            月份
	 */
	final void loadMonth(String date) {
		Map<String, String> paramMap = UserSession.getInstance()
				.getSessionParams();
		// month is put into the map returned by the session before the request is built, so the
		// request carries it with the session fields.
		paramMap.put("month", date);
		DebugLog.i("date-->" + date);
		RequestManager.getInstance().newStringRequest(
				Request.Method.POST,
				"http://app1.carservice.example/CarcareService/epoint/getEPbyMonth",
				new RewardResponseListener(this, date),
				new RewardErrorListener(this),
				paramMap);
	}

	public ListView setupListView() {
		// The list is put into the refreshing state right away, which matches the load that
		// initViews starts after this returns.
		pullRefreshList.setRefreshing(true);
		// Mode.BOTH allows pulling from both the start and the end.
		pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
		// The proxy with (true, false) covers only the start-side loading layout, so the labels
		// below do not change the end-side layout.
		ILoadingLayout loadingLayout = pullRefreshList.getLoadingLayoutProxy(true, false);
		loadingLayout.setPullLabel("下拉刷新...");
		loadingLayout.setRefreshingLabel("正在载入...");
		loadingLayout.setReleaseLabel("放开刷新...");
		// The last-updated label gets the time at which the list was set up, appended to the
		// string resource.
		loadingLayout.setLastUpdatedLabel(getResources().getString(
				R.string.pull_to_refresh_update)
				+ DateTool.getDateTime());

		pullRefreshList.setOnRefreshListener(new RewardRefreshListener(this));

		pullRefreshList.setOnItemClickListener(new RewardItemClickListener(this));

		// This returns the inner ListView that initViews hands to the adapter.
		return pullRefreshList.getRefreshableView();

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// imgBuy opens the web page through ACTION_VIEW. The left title button closes the screen,
		// and the right one opens EarnStatisticsActivity.
		switch (v.getId()) {
			case R.id.imgBuy:
				intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri
						.parse("http://m.carservice.example/choicecar.html");
				intent.setData(content_url);
				startActivity(intent);
				break;
			case R.id.title_btn_left:
				finish();
				break;
			case R.id.title_btn_right:
				startActivity(new Intent(this, EarnStatisticsActivity.class));
				break;
		}
	}
}
