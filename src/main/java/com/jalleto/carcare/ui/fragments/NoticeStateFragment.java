/*
 * Shows the signed-in user's notice messages in a pull-to-refresh list. The view is built in
 * onCreateView, which also reads the session user and wires the list, adapter and a MessageManager
 * handler. Each onResume empties the list and requests the first batch from the notice service.
 * Loaded batches come back through onLoaded, which replaces the shared message list and shows the
 * timeline view only when there is at least one message.
 */
package com.jalleto.carcare.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.MessageListAdapter;
import com.jalleto.carcare.entity.ListData;
import com.jalleto.carcare.entity.MessageEntity;
import com.jalleto.carcare.entity.NoticeMessageEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.MessageManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.ui.activitys.NoticeStateActivity;
import com.jalleto.carcare.ui.base.BaseFragment;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.Map;

public class NoticeStateFragment extends BaseFragment implements MessageManager.ListCallback {
	
	
	/**
	 * Set in onAttach by a cast, so the hosting activity must be a NoticeStateActivity or
	 * attaching fails with a ClassCastException.
	 */
	NoticeStateActivity activity;
	
	
	Context context;
	PullToRefreshListView pullRefreshListView;
	
	/**
	 * The adapter is built over this same list object, so clearing or filling it here changes what
	 * the adapter shows.
	 */
	LinkedList<MessageEntity> messages = new LinkedList<MessageEntity>();

	private ListView listView;
		
	String userId;
	
	int offset = 0;
	
	private View rootView;
	private MessageListAdapter adapter;
	View timeLine;
	
	/** 标题栏 */
	private TitleBarView titleBar;
	
	private UserEntity user;
	
	/**
	 * Comes from MessageManager.createHandler, which is given the list, adapter, footer text view
	 * and this fragment as the ListCallback.
	 */
	Handler handler;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (NoticeStateActivity) activity;
		context = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_state, null);
		findViews();
		setupTitleBar();
		return rootView;
	}
	
	private void findViews() {
		titleBar = (TitleBarView) rootView.findViewById(R.id.state_title_bar);
		timeLine = rootView.findViewById(R.id.status_time_line);
	}

	private void setupTitleBar() {
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(new NoticeBackClickListener(this));
		// The session must hold a user at this point, because its id is read on the next line.
		user = UserSession.getInstance().getUser();
		userId = String.valueOf(user.getUSERID());
		titleBar.setTitleText("通知消息");
		setupListView();
	}


	private void setupListView() {
		// The footer is inflated but never added to the list here; only its text view is handed to
		// MessageManager below.
		View footView = getActivity().getLayoutInflater().inflate(R.layout.listview_footer, null);
		TextView TVfootView = (TextView) footView.findViewById(R.id.listview_foot_more);
		
		pullRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.state_pull_refresh_list);
		listView = pullRefreshListView.getRefreshableView();
		
		// Shows the refresh indicator right away, before any data has been requested.
		pullRefreshListView.setRefreshing(true);
		// BOTH turns on pull-down and pull-up gestures, each labelled separately below.
		pullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		
		// 设置刷新的提示文本
		ILoadingLayout topLabels = pullRefreshListView.getLoadingLayoutProxy(true, false);
		topLabels.setPullLabel("下拉刷新...");
		topLabels.setRefreshingLabel("正在载入...");
		topLabels.setReleaseLabel("放开刷新...");
		
		ILoadingLayout bottomLabels = pullRefreshListView.getLoadingLayoutProxy(false,true);
		bottomLabels.setPullLabel("上拉刷新...");
		bottomLabels.setRefreshingLabel("正在载入...");
		bottomLabels.setReleaseLabel("放开刷新...");
		
		// 创建适配器
		adapter = new MessageListAdapter(context, messages, pullRefreshListView);
		pullRefreshListView.setAdapter(adapter);
		
		// Must run after the adapter exists, since the handler is created with it.
		handler = MessageManager.getInstance().createHandler(pullRefreshListView, adapter, TVfootView, this, 10);
		pullRefreshListView.setOnRefreshListener(new NoticeRefreshListener(this));

	}
	
	/**
	 * Adds the head_id and end_id bounds to the session parameters and posts them. The JSON reply
	 * is parsed into NoticeMessageEntity and handed to NoticeMessageListener together with
	 * refreshType; failures go to NoticeErrorListener.
	 */
	final void loadNotices(String headId, String endId, final int refreshType) {
		Map<String, String> sessionParams = UserSession.getInstance().getSessionParams();
		sessionParams.put("head_id", headId);
		sessionParams.put("end_id", endId);
		
		RequestManager.getInstance().newGsonRequest(
				Request.Method.POST, "https://app1.service.example/CarcareService/Notice/getnotice", NoticeMessageEntity.class,
				new NoticeMessageListener(this, refreshType), new NoticeErrorListener(this), sessionParams);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("StateFragment");
		DebugLog.i("onResume---->");
		
		// user is only set in setupTitleBar, so this block runs once the view has been created.
		if(null != user){
			// Empties the list and redraws before reloading, so stale notices are not shown while
			// the request is pending.
			messages.clear();
			adapter.notifyDataSetChanged();
			// Both bounds set to "0" with refreshType 1 is the call used for a full reload on
			// every resume.
			loadNotices("0", "0", 1);
			DebugLog.i("messages.size()---->" + messages.size());
			// messages was just cleared and the reply arrives later, so this check hides the
			// timeline here; onLoaded sets it again from the real data.
			if(messages.size() > 0){
				timeLine.setVisibility(View.VISIBLE);
			}else{
				timeLine.setVisibility(View.GONE);
			}
		}
		
	}

	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("StateFragment");
		DebugLog.i("onPause---->");
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		DebugLog.i("onDestroyView:");
	}

	/**
	 * Callback from MessageManager with the newly loaded data, which replaces the whole list
	 * rather than appending to it.
	 */
	@Override
	public void onLoaded(ListData entity) {
		DebugLog.i(" listData:"+ entity);
		// The adapter was built over this list, so no new adapter is needed; an empty result
		// leaves the list empty and hides the timeline.
		messages.clear();
		messages.addAll(entity.getMessgeDatas());
		if(messages.size() > 0){
			timeLine.setVisibility(View.VISIBLE);
		}else{
			timeLine.setVisibility(View.GONE);
		}
	}
	

}
