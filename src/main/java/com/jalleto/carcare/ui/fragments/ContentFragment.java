/*
 * Hosts the main screen's three tabs (status, trips and rewards) as child fragments that share one
 * container and are swapped by hiding and showing, so none is recreated. onViewCreated posts a
 * delayed refresh task and builds the tabs, and tab clicks go through onClick, which switches the
 * child and marks the tab selected. A local broadcast receiver registered in onActivityCreated
 * reports reward changes back through CountListener, and these drive a badge on the rewards tab.
 * onDestroy cancels the pending refresh and unregisters the receiver, and the host must be
 * MainActivity.
 */
package com.jalleto.carcare.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.RewardCountEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.receivers.RewardCountReceiver;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.ui.activitys.MainActivity;
import com.jalleto.carcare.ui.base.BaseFragment;
import com.jalleto.carcare.ui.widgets.BadgeView;
import com.jalleto.carcare.ui.widgets.click.ClickGuard;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * 核心view容器
 * 
 */
@SuppressLint("ValidFragment")
public class ContentFragment extends BaseFragment implements View.OnClickListener , View.OnTouchListener ,RewardCountReceiver.CountListener {
	private View selectedTab;
	private Fragment currentFragment;
	private TextView stateTab, journeyTab,earnTab;
	private StatusNewFragment statusFragment;
	private TravelNewFragment travelFragment;
	private RewardNewFragment rewardFragment;
	private View contentView;
	MainActivity mainActivity;
	private BadgeView badgeView;
	private RewardCountReceiver rewardReceiver;
	private LocalBroadcastManager broadcastManager;
	
	Handler handler ;
	private Runnable refreshTask ;

	private void initViews(View rootView) {
		contentView = rootView;
		stateTab = (TextView) contentView.findViewById(R.id.tv_tab_state);
		journeyTab = (TextView) contentView.findViewById(R.id.tv_tab_journey);
		earnTab = (TextView) contentView.findViewById(R.id.tv_tab_earn);
		// The badge is anchored to the rewards tab and built from mainActivity, so onAttach must
		// already have run.
		badgeView = new BadgeView(mainActivity, earnTab);
		stateTab.setOnClickListener(this);
		journeyTab.setOnClickListener(this);
		earnTab.setOnClickListener(this);
		contentView.setOnTouchListener(this);
		statusFragment = new StatusNewFragment();
		travelFragment = new TravelNewFragment();
		rewardFragment= new RewardNewFragment();

		// Adds the status child and clicks its tab so that tab starts disabled; the switchFragment
		// that follows is then a no-op, because currentFragment already equals statusFragment.
		showDefaultFragment();
		switchFragment(statusFragment);
	}

	/**
	 * Disables the chosen tab so it cannot be clicked again and re-enables the previous one;
	 * reselecting the same tab simply leaves it disabled.
	 */
	private void selectTab(View v) {
		if (null != selectedTab && selectedTab.getId() != v.getId()) {
			selectedTab.setEnabled(true);
		}
		v.setEnabled(false);
		selectedTab = v;
	}
	/**
	 * Replaces any earlier handler with a new one and posts ContentRefreshTask, which is given
	 * this fragment, once after 60000 ms (one minute); onDestroy removes it from the handler.
	 */
	private void scheduleRefresh(){
		if(handler != null){
			handler = null;
			refreshTask = null;
		}
		handler = new Handler();
		refreshTask = new ContentRefreshTask(this);
		handler.postDelayed(refreshTask, 60000L);
	}

	/**
	 * Listens on the app-local broadcast bus for the two reward actions; the receiver calls back
	 * into this fragment through CountListener and stays registered until onDestroy.
	 */
	private void registerRewardReceiver(){
		broadcastManager = LocalBroadcastManager.getInstance(getActivity());
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("carcare.intent.action.REWARD_COUNT_CHANGE");
		intentFilter.addAction("carcare.intent.action.ACTION_BADGE_VIEW_GONE");
		rewardReceiver = new RewardCountReceiver(this);
		broadcastManager.registerReceiver(rewardReceiver, intentFilter);
	}
	private void unregisterRewardReceiver(){
		broadcastManager.unregisterReceiver(rewardReceiver);
	}
	/**
	 * Posts the session parameters and parses the reply as RewardCountEntity; success and failure
	 * go to helper listeners that are given this fragment.
	 */
	final void loadRewardCount(){
		Map<String, String> params 	= UserSession.getInstance().getSessionParams();

		RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://app1.carapp.example/CarcareService/epoint/getRewardCount", RewardCountEntity.class, new ContentRewardCountListener(this),
				new ContentErrorListener(this), params);
	}

	@Override
	public void onBadgeViewGone() {
		if(badgeView.isShown()){
			badgeView.hide();
		}
	}

	/**
	 * Shows the count as badge text on the rewards tab at text size 12, so for example a count of
	 * 5 becomes "5".
	 */
	@Override
	public void onRewardCountChanged(int count) {
		badgeView.setText(String.valueOf(count));
		badgeView.setBadgePosition(2);
		badgeView.setTextSize(12.0f);
		badgeView.show();
	}

	/**
	 * Keeps every tab's fragment in fl_content: the first switch to a tab adds it, later switches
	 * only show it, and the previous child is only hidden, so its state survives. Switching to the
	 * current fragment does nothing.
	 */
	public void switchFragment(Fragment to) {
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		if (currentFragment != to) {
			DebugLog.i("Fragment------->"+to.isAdded());
			// 判断是否添加
			if (!to.isAdded()) {
				transaction.hide(currentFragment).add(R.id.fl_content, to)
						.commit();
			} else {
				transaction.hide(currentFragment).show(to).commit();
			}
			currentFragment = to;
		}
	}
	/**
	 * Must run before any switchFragment, because switchFragment hides currentFragment and this
	 * method is what sets it.
	 */
	public void showDefaultFragment(){
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		currentFragment = statusFragment;
		transaction.add(R.id.fl_content, currentFragment).commit();
		stateTab.performClick();
	}
	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		registerRewardReceiver();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mainActivity = (MainActivity) activity;
	}

	@Override
	public void onClick(View v) {
		// A click that ClickGuard judges too fast is dropped entirely, including the tab
		// selection.
		if (ClickGuard.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.tv_tab_state:
			MobclickAgent.onEvent(mainActivity, "ICZ_CarStatus");
			switchFragment(statusFragment);
			break;
		case R.id.tv_tab_journey:
			MobclickAgent.onEvent(mainActivity, "ICZ_Trip");
			switchFragment(travelFragment);
			break;
		case R.id.tv_tab_earn:
			MobclickAgent.onEvent(mainActivity, "ICZ_Point");
			switchFragment(rewardFragment);
			break;
		default:
			break;
		}
		selectTab(v);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.layout_content, null);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		DebugLog.i("onPause()");
		// The handler is null when the view was never created, since only onViewCreated schedules
		// the refresh.
		if(handler != null){
			handler.removeCallbacks(refreshTask);
		}
		unregisterRewardReceiver();
	}

	
	/**
	 * 通过反射将 mChildFragmentManager 置空
	 */
	@Override
	public void onDetach() {
	    // After detaching, clears the support Fragment's private child-manager field by
	    // reflection; a missing or inaccessible field is rethrown as a RuntimeException and
	    // crashes.
	    super.onDetach();
	    try {
	        Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
	        childFragmentManager.setAccessible(true);
	        childFragmentManager.set(this, null);

	    } catch (NoSuchFieldException e) {
	        throw new RuntimeException(e);
	    } catch (IllegalAccessException e) {
	        throw new RuntimeException(e);
	    }
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ContentFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ContentFragment");
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		DebugLog.i("ContentFragment---->");
		// Returning true consumes every touch on the root view, so touches on its bare background
		// never reach views beneath it.
		return true;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		scheduleRefresh();
		initViews(view);
	}
}
