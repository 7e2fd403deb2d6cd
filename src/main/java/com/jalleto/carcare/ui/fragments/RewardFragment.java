/*
 * Shows the user's reward point history in a pull-to-refresh list with pinned month sections.
 * Above the list, a header shows remaining, earned and spent point totals. After the view is
 * created, the list and header are built, the cached point totals are shown, and three POST
 * requests are sent: month records, reward count and point totals. Reply listeners take this
 * fragment and use buildItems to turn one month's records into list rows.
 */
package com.jalleto.carcare.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.PinnedSectionAdapter;
import com.jalleto.carcare.adapter2.RewardItem;
import com.jalleto.carcare.adapter2.SectionItem;
import com.jalleto.carcare.entity.EPCountEntity;
import com.jalleto.carcare.entity.RewardCountEntity;
import com.jalleto.carcare.entity.RewardDataEntity;
import com.jalleto.carcare.listener.VolleyErrorListener;
import com.jalleto.carcare.item.RewardListItem;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.EPCountHolder;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DateTool;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.activitys.MainActivity;
import com.jalleto.carcare.ui.base.BaseFragment;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedSectionListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

public class RewardFragment extends BaseFragment implements View.OnClickListener {

	MainActivity mainActivity;

	Context context;
	PullToRefreshPinnedSectionListView refreshList;
	private ListView listView;
	PinnedSectionAdapter adapter;
	/**
	 * The adapter is created over this list, so rows added here become visible once the adapter is
	 * notified.
	 */
	ArrayList<RewardListItem> items = new ArrayList<RewardListItem>();

	private View rootView;
	private LinearLayout headView;

	TextView remainNumView;
	TextView earnNumView;
	TextView payNumView;
	
	/**
	 * Starts empty; loadData requests month "" for the first load.
	 */
	String currentMonth = "";
	
	LinearLayout noDataRoot;

	/**
	 * Builds one section row titled with the month (viewType 1), then one row per reward (viewType
	 * 0), in the given order. For three rewards the result has four items: the section first, then
	 * the three rows. A null or empty list gives an empty result with no section header.
	 */
	final ArrayList<RewardListItem> buildItems(String month, ArrayList<RewardDataEntity> rewards) {

		ArrayList<RewardListItem> newItems = new ArrayList<RewardListItem>();

		if (null != rewards && rewards.size() > 0) {

			SectionItem sectionItem = new SectionItem();
			sectionItem.title = month;
			sectionItem.viewType = 1;
			newItems.add(sectionItem);

			for (int i = 0; i < rewards.size(); i++) {
				RewardItem rewardItem = new RewardItem();
				rewardItem.viewType = 0;
				rewardItem.reward = rewards.get(i);
				newItems.add(rewardItem);
			}
		}

		return newItems;
	}
	
	/**
	 * The month is added to the session parameters and passed to RewardDataListener as well, so
	 * the reply handler knows which month the raw string reply belongs to.
	 */
	final void loadMonthData(String month) {
		Map<String, String> sessionParams = UserSession.getInstance().getSessionParams();
		sessionParams.put("month", month);
		DebugLog.i("date-->"+ month);
		RequestManager.getInstance().newStringRequest(Request.Method.POST,
				"https://app1.service.example/CarcareService/epoint/getEPbyMonth", new RewardDataListener(this, month),
				new RewardRequestErrorListener(this), sessionParams);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_reward, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs before onViewCreated, so mainActivity and context are set before initList
		// uses them.
		mainActivity = (MainActivity) getActivity();
		context = getActivity();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		rootView = view;
		initList();
		loadData();
	}

	private void initList() {
		
		refreshList = (PullToRefreshPinnedSectionListView) rootView.findViewById(R.id.list_head_time);
		noDataRoot = (LinearLayout)rootView.findViewById(R.id.ll_reward_no_data_root);
		
		// Must run before initHeader, because it supplies the listView that the header is inflated
		// against and added to.
		listView = setupRefreshList();
		initHeader();
		
		adapter = new PinnedSectionAdapter(mainActivity, items, 2);
		listView.setAdapter(adapter);
	}
	
	private void initHeader(){
		headView = (LinearLayout) LayoutInflater.from(mainActivity).inflate(R.layout.layout_reward_head, listView, false);
		remainNumView = (TextView) headView.findViewById(R.id.tv_reward_remain_num);
		earnNumView = (TextView) headView.findViewById(R.id.tv_reward_earn_num);
		payNumView = (TextView) headView.findViewById(R.id.tv_reward_pay_num);
		// The header is added before setAdapter below; older ListView versions reject
		// addHeaderView once an adapter is set.
		listView.addHeaderView(headView);
	}

	private void loadData() {
		//取出缓存的积分数据
		epCount = EPCountHolder.getInstance().getCountEntity();
		if(epCount != null){
			int totalNum = epCount.getTOTAL_SCORE();
			int remainJF = epCount.getCURR_SCORE();
			DebugLog.i(epCount.toString());
			remainNumView.setText(StringUtil.addComma(String.valueOf(remainJF)));
			earnNumView.setText(StringUtil.addComma(String.valueOf(totalNum)));
			// Spent points are earned minus remaining: a total of 1500 with 1200 remaining shows
			// 300 spent.
			payNumView.setText(StringUtil.addComma(String.valueOf(totalNum - remainJF)));
		}

		// The loading indicator goes up before the three requests, whose listeners receive this
		// fragment.
		showLoading("正在加载...");
		loadMonthData("");
		loadRewardCount();
		loadEpCount();
	}
	
	/**
	 * Declared here but also written and read by loadData above.
	 */
	private EPCountEntity epCount;
	final void loadEpCount() {
		Map<String, String> sessionParams = UserSession.getInstance().getSessionParams();
		// Failures go to the shared VolleyErrorListener, while the reward count request below uses
		// its own silent listener.
		RequestManager.getInstance().newGsonRequest(Request.Method.POST,
				"https://app1.service.example/CarcareService/epoint/getEPcount", EPCountEntity.class, new RewardEpCountListener(this),
				new VolleyErrorListener(context), sessionParams);
	}

	/**获取奖励计数*/
	private void loadRewardCount() {
		Map<String, String> sessionParams = UserSession.getInstance().getSessionParams();
		RequestManager.getInstance().newGsonRequest(Request.Method.POST,
				"https://app1.service.example/CarcareService/epoint/getRewardCount", RewardCountEntity.class, new RewardFragmentCountListener(this),
				new RewardCountSilentErrorListener(this), sessionParams);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		if(isVisibleToUser && null != items && items.size() != 0) {
		}
		super.setUserVisibleHint(isVisibleToUser);
	}
	@Override
	public void onClick(View v) {
	}
	
	/**
	 * 设置刷新List
	 */
	public ListView setupRefreshList() {
		refreshList.setRefreshing(true);
		refreshList.setMode(PullToRefreshBase.Mode.BOTH);

		// 设置刷新的提示文本
		ILoadingLayout topLabels = refreshList.getLoadingLayoutProxy(true,false);
		topLabels.setPullLabel("下拉刷新...");
		topLabels.setRefreshingLabel("正在载入...");
		topLabels.setReleaseLabel("放开刷新...");
		String nowTime = DateTool.getDateTime();
		// The "last updated" label is filled in once, with the time this list is set up.
		topLabels.setLastUpdatedLabel(mainActivity.getString(R.string.pull_to_refresh_update) + nowTime); 

		refreshList.setOnRefreshListener(new RewardRefreshListener(this));
		// Item clicks go to RewardItemClickListener; the returned inner ListView is the one that
		// gets the header and adapter.
		refreshList.setOnItemClickListener(new RewardItemClickListener(this));
		return refreshList.getRefreshableView();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RewardFragment");
		DebugLog.i("onResume()");
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("RewardFragment");
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		DebugLog.i("onDestroy()");
	}

}
