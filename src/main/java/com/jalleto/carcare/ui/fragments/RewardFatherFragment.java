/*
 * Acts as the parent screen for reward details: its title bar has a left button that opens
 * GetRewardActivity and a right button that opens ExchangeJFBAvtivity. A RewardFragment is placed
 * in the child container. A local broadcast receiver is registered in onAttach and removed in
 * onDestroy. The receiver calls back into onRewardCountChanged and onBadgeViewGone, which show a
 * count badge on the left button or hide it. Clicking the left button sends the hide broadcast
 * that this same receiver listens for.
 */
package com.jalleto.carcare.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.receivers.RewardCountReceiver;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.ui.activitys.ExchangeJFBAvtivity;
import com.jalleto.carcare.ui.activitys.GetRewardActivity;
import com.jalleto.carcare.ui.activitys.MainActivity;
import com.jalleto.carcare.ui.widgets.BadgeView;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.jalleto.carcare.ui.widgets.click.ClickGuard;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

public class RewardFatherFragment extends Fragment implements View.OnClickListener,RewardCountReceiver.CountListener{
	/**
	 * Created in initViews with mainActivity, which onAttach has already set because attach runs
	 * before onCreateView.
	 */
	private BadgeView badgeView;
	private View badgeContainer;
	private View rootView;
	private MainActivity mainActivity;
	/**
	 * Read in setupTitleBar on every resume; the right button checks it before opening the
	 * exchange screen.
	 */
	private UserEntity user;
	/**标题栏*/
	private TitleBarView titleBar;
	private LocalBroadcastManager broadcastManager;
	private RewardCountReceiver countReceiver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_reward_father, null);
		initViews();
		return rootView;
	}

	private void initViews() {
		titleBar = (TitleBarView) rootView.findViewById(R.id.reward_title_bar);
		// The badge sits on the left button, which opens GetRewardActivity and hides it.
		badgeContainer = rootView.findViewById(R.id.title_btn_left);
		badgeView = new BadgeView(mainActivity, badgeContainer);
	}

	/**
	 * Runs from onResume, so every resume rebuilds the title bar, rereads the user and replaces
	 * the child container with a new RewardFragment, which loads its data again.
	 */
	private void setupTitleBar() {
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.VISIBLE);
		titleBar.setBtnLeftOnclickListener(new RewardFatherClickListener(this));
		titleBar.setTitleText("挣点明细");
		titleBar.setBtnLeftWithSrc(R.drawable.title_slide_user_bg);
		titleBar.setBtnRightWithSrc(R.drawable.title_reward_bg);
		titleBar.setBtnLeftOnclickListener(this);
		titleBar.setBtnRightOnclickListener(this);
		user = UserSession.getInstance().getUser();
		
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment fragment = new  RewardFragment();
		ft.replace(R.id.reward_child_fragment, fragment, "RewardFragment");
		ft.commit();
	}

	@Override
	public void onClick(View v) {
		// Rapid repeat taps are dropped before any button handling.
		if(ClickGuard.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.title_btn_left:
			//隐藏图标
			if(rootView.isShown()) {
				Intent intent = new Intent("carcare.intent.action.ACTION_BADGE_VIEW_GONE");
				LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
			}
			startActivity(new Intent(mainActivity, GetRewardActivity.class));
			break;
		case R.id.title_btn_right://点击兑换积分币
			DebugLog.i("mUserEntity: "+ user);
			// user comes from the session read in setupTitleBar; without it a short toast is shown
			// instead of opening the exchange screen.
			if(null != user) {
				DebugLog.i("mUserEntity: "+ user);
				startActivity(new Intent(mainActivity, ExchangeJFBAvtivity.class));
			} else {
				ToastUtil.showShort(mainActivity,"用户信息不完整！");
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RewardFatherFragment");
		setupTitleBar();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("RewardFatherFragment");
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// getActivity() is already set when onAttach runs, and the cast requires MainActivity as
		// the host.
		mainActivity = (MainActivity) getActivity();
		// Registering here rather than in onCreateView lets count changes arrive for as long as
		// the fragment exists, not only while its view does.
		registerCountReceiver();
	}

	private void registerCountReceiver() {
		broadcastManager = LocalBroadcastManager.getInstance(getActivity());
		IntentFilter intentFilter = new IntentFilter();
		// Both actions go to the same RewardCountReceiver; the second is the one this fragment
		// sends itself from onClick.
		intentFilter.addAction("carcare.intent.action.REWARD_COUNT_CHANGE");
		intentFilter.addAction("carcare.intent.action.ACTION_BADGE_VIEW_GONE");
		countReceiver = new RewardCountReceiver(this);
		broadcastManager.registerReceiver(countReceiver, intentFilter);
	};
	
	private void unregisterCountReceiver() {
		broadcastManager.unregisterReceiver(countReceiver);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with registerCountReceiver in onAttach, so the receiver is removed only once the
		// fragment itself is destroyed.
		unregisterCountReceiver();
	}

	@Override
	public void onRewardCountChanged(int count) {
		badgeView.setText(String.valueOf(count));
		badgeView.setBadgePosition(2);
		badgeView.setTextSize(12);
		badgeView.show();
	}
	
	/**隐藏角标*/
	@Override
	public void onBadgeViewGone() {
		badgeView.hide();
	}

	@Override
	public void onDetach() { 
		super.onDetach();
		
		// Clears the private mChildFragmentManager field of the support Fragment through
		// reflection, so the next use after a reattach gets a new child manager. If the field is
		// not found or cannot be written, the exception is rethrown unchecked.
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

}
