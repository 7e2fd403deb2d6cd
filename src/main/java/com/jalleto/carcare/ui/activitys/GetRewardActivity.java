/*
 * Shows the user's reward list in a pull-to-refresh list backed by the shared rewardItems
 * LinkedList. initViews configures the title, the pull labels and the adapter and puts the list
 * into its refreshing state. initRefresh then loads rewards and installs a refresh listener that
 * receives the stored user id and session. loadRewards posts the session parameters and has the
 * reply parsed into RewardJFBEndtity, handled by GetRewardResponseListener or
 * GetRewardErrorListener. Because onResume also calls loadRewards, the first display sends two
 * requests: one from onCreate and one from onResume.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.RewardJfbAdapter;
import com.jalleto.carcare.entity.RewardJFBEndtity;
import com.jalleto.carcare.entity.RewardJFBInfoEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.SPUtils;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.jalleto.carcare.network.RequestManager;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.LinkedList;
import java.util.Map;

public class GetRewardActivity extends BaseActivity {

	/** 标题栏 */
	private TitleBarView titleBar;

	PullToRefreshListView rewardList;

	TextView titleText;

	LinearLayout noDataLayout;

	protected Context context = this;

	RewardJfbAdapter rewardAdapter;
	/**
	 * Shared with the adapter, so the listeners that fill it change what the list shows.
	 */
	LinkedList<RewardJFBInfoEntity> rewardItems = new LinkedList<RewardJFBInfoEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_get_earn);
		PushAgent.getInstance(this).onAppStart();
		initViews();
		initRefresh();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.reward_jfb_title_bar);
		titleBar.setCommonTitle(0, 0, 8);
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setTitleText(R.string.get_earn_reward);
		titleBar.setBtnLeftOnclickListener(new GetRewardBackListener(this));

		titleText = (TextView) findViewById(R.id.tv_list_title);
		noDataLayout = (LinearLayout) findViewById(R.id.ll_get_reward_no_data_root);

		rewardList = (PullToRefreshListView) findViewById(R.id.reward_jfb_list);
		ILoadingLayout startLabels = rewardList.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("放开刷新...");
		rewardAdapter = new RewardJfbAdapter(this, rewardItems, rewardList);
		// The list starts in its refreshing state while the first load is in flight.
		rewardList.setRefreshing(true);
		// Only pulling down from the top triggers a refresh.
		rewardList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		rewardList.setAdapter(rewardAdapter);

	}

	/**
	 * 初始化刷新
	 */
	private void initRefresh() {
		// The keys "uer_id" and "session" are read with empty-string defaults, so missing values
		// reach the listener as "".
		final String userId = (String) SPUtils.get(context, "uer_id", "");
		final String sessionId = (String) SPUtils.get(context, "session", "");
		loadRewards();
		rewardList.setOnRefreshListener(new GetRewardRefreshListener(this,
				userId, sessionId));
	}

	/**
	 * 获取奖励列表
	 */
	final void loadRewards() {
		Map<String, String> params = UserSession.getInstance().getSessionParams();
		// The reply is parsed into RewardJFBEndtity.
		RequestManager.getInstance().newGsonRequest(Request.Method.POST,
				"http://app1.service.example/CarcareService/epoint/getReward",
				RewardJFBEndtity.class,
				new GetRewardResponseListener(this),
				new GetRewardErrorListener(this), params);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("GetRewardActivity");
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GetRewardActivity");
		MobclickAgent.onResume(this);
		// Reloads on every return to the screen.
		loadRewards();
		rewardList.g();
	}

}
