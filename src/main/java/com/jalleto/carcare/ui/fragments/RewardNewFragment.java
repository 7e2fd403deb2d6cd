/*
 * Shows the user's points on the reward tab: current balance, total earned, and spent (total minus
 * current), plus a badge and a pending-reward count. refreshData first paints any counts cached in
 * EPCountHolder, then sends two POST requests whose listener objects receive this fragment. A
 * local broadcast receiver, registered in onAttach and unregistered in onDestroy, feeds count
 * changes and badge-hide events back through the CountListener callbacks. On click, every screen
 * except the side menu is replaced by an alert when the cached login type equals "Analoglogin".
 */
package com.jalleto.carcare.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.EPCountEntity;
import com.jalleto.carcare.entity.RewardCountEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.receivers.RewardCountReceiver;
import com.jalleto.carcare.session.EPCountHolder;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.ACache;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ShowAlert;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.ui.activitys.CreditActivity;
import com.jalleto.carcare.ui.activitys.ExchangeJFBAvtivity;
import com.jalleto.carcare.ui.activitys.GetRewardActivity;
import com.jalleto.carcare.ui.activitys.MainActivity;
import com.jalleto.carcare.ui.activitys.RewardDetailActivity;
import com.jalleto.carcare.ui.base.BaseFragment;
import com.jalleto.carcare.ui.widgets.BadgeView;
import com.jalleto.carcare.ui.widgets.TextNumberView;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.jalleto.carcare.ui.widgets.click.ClickGuard;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Implements CountListener so that the RewardCountReceiver built in registerRewardReceiver can
 * call onRewardCountChanged and onBadgeViewGone on this instance.
 */
public class RewardNewFragment extends BaseFragment implements View.OnClickListener, RewardCountReceiver.CountListener{
	private View rootView;
	
	private TitleBarView titleBar;
	private RelativeLayout getRewardLayout, exchangeLayout, shopLayout;
	/**
	 * Besides display, its text is the source of the remainScore parameter that openMall sends, so
	 * it acts as the last-known balance.
	 */
	TextNumberView remainNumView;
	TextView earnNumView, expenseView;
	private TextView pendingRewardText;
	private RelativeLayout dataRewardLayout;
	private UserEntity userEntity;
	private BadgeView badgeView;
	private EPCountEntity epCount;
	/**
	 * Set in onCreate by casting the host, so hosting this fragment in any other activity throws
	 * ClassCastException there.
	 */
	MainActivity mainActivity;
	private ACache cache;
	/**
	 * Read once in initViews, so a change in the cache is seen only after the view is created
	 * again.
	 */
	private String loginType;
	Context context;
	private RewardCountReceiver rewardCountReceiver;
	private LocalBroadcastManager localBroadcastManager;


	
	private void initViews(){
		titleBar = (TitleBarView)rootView.findViewById(R.id.reward_title_bar);
		titleBar.setTitleText("挣点");
		titleBar.setBtnLeftWithSrc(R.drawable.title_slide_user_bg);
		titleBar.setBtnRightWithSrc(R.drawable.title_reward_bg);
		titleBar.setBtnLeftOnclickListener(this);
		titleBar.setBtnRightOnclickListener(this);
		
		
		getRewardLayout = (RelativeLayout)rootView.findViewById(R.id.rl_reward_get_root);
		exchangeLayout = (RelativeLayout)rootView.findViewById(R.id.rl_reward_exchange);
		shopLayout = (RelativeLayout)rootView.findViewById(R.id.rl_reward_shop);
		
		getRewardLayout.setOnClickListener(this);
		exchangeLayout.setOnClickListener(this);
		shopLayout.setOnClickListener(this);
		
		remainNumView = (TextNumberView)rootView.findViewById(R.id.tv_reward_remain_num);
		earnNumView = (TextView)rootView.findViewById(R.id.tv_reward_earn_num);
		expenseView = (TextView)rootView.findViewById(R.id.tv_reward_expense);
		pendingRewardText = (TextView)rootView.findViewById(R.id.tv_get_reward_sd);
		dataRewardLayout = (RelativeLayout)rootView.findViewById(R.id.rl_data_reward_root);
		// mainActivity is already set here because onCreate runs before onViewCreated, which calls
		// initViews.
		badgeView = new BadgeView(mainActivity, dataRewardLayout);
		cache = MainApp.getInstance().getCache();
		// A null or empty value makes every login-type check in onClick fall through to normal
		// navigation.
		loginType = cache.getAsString("Analoglogin");
		
		// Each point view gets its own listener object that holds a reference to this fragment.
		remainNumView.setOnClickListener(new CurrentPointClickListener(this));
		earnNumView.setOnClickListener(new TotalPointClickListener(this));
		expenseView.setOnClickListener(new ExchangePointClickListener(this));
	}
	
	
	/**
	 * 注册广播接收者
	 */
	private void registerRewardReceiver(){
		// Called from onAttach after super.onAttach, so getActivity() already returns the host.
		localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
		IntentFilter filter = new IntentFilter();
		// The receiver gets only these two actions; onClick sends the second one itself when the
		// badge is visible.
		filter.addAction("carcare.intent.action.REWARD_COUNT_CHANGE");
		filter.addAction("carcare.intent.action.ACTION_BADGE_VIEW_GONE");
		rewardCountReceiver = new RewardCountReceiver(this);
		localBroadcastManager.registerReceiver(rewardCountReceiver, filter);
	}
	
	/**
	 * Needs registerRewardReceiver to have run first, because that method sets
	 * localBroadcastManager and rewardCountReceiver.
	 */
	private void unregisterRewardReceiver(){		
		localBroadcastManager.unregisterReceiver(rewardCountReceiver);	
	}
	
	/**
	 * Runs from onViewCreated, onResume and onHiddenChanged(false), so the first display calls it
	 * twice. The views must already exist from initViews.
	 */
	private void refreshData(){
		userEntity = UserSession.getInstance().getUser();
		epCount = EPCountHolder.getInstance().getCountEntity();
		// When nothing is cached, the three number views keep their previous text until a reply
		// arrives.
		if(epCount != null){
			int total = epCount.getTOTAL_SCORE();
			int current = epCount.getCURR_SCORE();
			DebugLog.i(epCount.toString());
			remainNumView.setText(String.valueOf(current));
			earnNumView.setText(String.valueOf(total));
			// Spent is derived rather than fetched: for total 120 and current 45 the views show
			// 45, 120 and 75.
			expenseView.setText(String.valueOf(total - (current)));
		}
		
		// The reward-count request has no loading indicator; only the point-count request below
		// calls showLoading.
		loadRewardCount();
		loadEpCount();
	}
	
	private void loadEpCount(){
		showLoading("正在加载数据...");
		Map<String, String> params = UserSession.getInstance().getSessionParams();
		RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://app1.service.example/CarcareService/epoint/getEPcount",
				EPCountEntity.class, new PointCountListener(this), new RewardErrorListener(this), params);
	}
	
	private void loadRewardCount(){
		Map<String, String> params = UserSession.getInstance().getSessionParams();
		RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://app1.service.example/CarcareService/epoint/getRewardCount",
				RewardCountEntity.class, new RewardCountListener(this), new RewardErrorToastListener(this), params);
	}
	
	@Override
	public void onBadgeViewGone() {
		badgeView.hide();
	}

	@Override
	public void onRewardCountChanged(int count) {
		// Placement and size are set on every call, right before show, so the badge is configured
		// whichever broadcast arrives first.
		badgeView.setBadgePosition(2);
		badgeView.setHeight(12);
		badgeView.setWidth(12);
		badgeView.show();
		// The count is put in front of a fixed suffix, so a count of 3 shows "3" followed by that
		// text.
		pendingRewardText.setText(String.valueOf(count)+ "个挣点待领取");		
	}
	
	/**
	 * 打开 CreditActivity 加载指定 url
	 */
	public void openCredit(String url) {
		Intent intent = new Intent();
		intent.setClass(context, CreditActivity.class);
		intent.putExtra("navColor", "#37bdd6");
		intent.putExtra("titleColor", "#ffffff");
		intent.putExtra("url", url);
		startActivity(intent);
		// creditsListener is a static field on CreditActivity, so each call replaces the listener
		// that any CreditActivity instance sees.
		CreditActivity.creditsListener = new CreditItemsListener(this);
	}
	
	/**
	 * 请求商城自动登录地址
	 */
	public void openMall(){
		Map<String, String> params = UserSession.getInstance().getSessionParams();
		// Sends whatever the balance view currently shows, which may be a cached value or not yet
		// filled in.
		String _count = remainNumView.getText().toString();
		params.put("remainScore", _count);
		showLoading(getString(R.string.init_loading));
		DebugLog.i("RewardFragment---"+params);
		RequestManager.getInstance().newStringRequest(Request.Method.POST,
				"http://mall.service.example/CarcareWeChatService/Commodity/generateAutoLoginUrl",
				new DuiBaUrlListener(this), new RewardNewErrorListener(this), params);
	}
	

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		registerRewardReceiver();
	}
	
	@Override
	public void onClick(View v) {
		// Drops rapid repeat taps before any branch runs, including analytics events.
		if(ClickGuard.isFastDoubleClick()){
			return;
		}
		
		switch (v.getId()) {
		case R.id.title_btn_left:
			mainActivity.toggleSlideMenu();
			MobclickAgent.onEvent(mainActivity, "ICZ_SidebarMenu");
			break;
		case R.id.title_btn_right:
			MobclickAgent.onEvent(mainActivity, "ICZ_PointList");
		   // The emptiness check comes first so that equals is never called on a null loginType.
		   if(!StringUtil.isNullOrEmpty(loginType) &&loginType.equals( "Analoglogin")){
			ShowAlert show = ShowAlert.getInstance();
			show.setConfirmButton(getResources().getString(R.string.confirm));
			show.showAlert(getResources().getString(R.string.alert_msg), getResources().getString(R.string.alert_title));
				
			}else{
			Intent data = new Intent(mainActivity, RewardDetailActivity.class);
			startActivity(data);
			
			}
			break;
		case R.id.rl_reward_get_root:
			MobclickAgent.onEvent(mainActivity, "ICZ_GetPoint");
			// The broadcast goes to every receiver registered for this action, including this
			// fragment's own.
			if(badgeView.isShown()){
				Intent intent = new Intent("carcare.intent.action.ACTION_BADGE_VIEW_GONE");
			    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
			}

			   if(!StringUtil.isNullOrEmpty(loginType) &&loginType.equals( "Analoglogin")){
				ShowAlert show = ShowAlert.getInstance();
				show.setmContext(context);
				show.setConfirmButton(getResources().getString(R.string.confirm));
			    show.showAlert(getResources().getString(R.string.alert_msg), getResources().getString(R.string.alert_title));
			    }
			    else{
			    Intent rewardIntent = new Intent(mainActivity, GetRewardActivity.class);
				startActivity(rewardIntent);
			    }
			    break;
			
		case R.id.rl_reward_exchange:
			DebugLog.i("mUserEntity: "+userEntity );
			MobclickAgent.onEvent(mainActivity, "ICZ_ExchangePoint");

			   if(!StringUtil.isNullOrEmpty(loginType) &&loginType.equals( "Analoglogin")){
				ShowAlert show = ShowAlert.getInstance();
				show.setmContext(context);
				show.setConfirmButton(getResources().getString(R.string.confirm));
				show.showAlert(getResources().getString(R.string.alert_msg), getResources().getString(R.string.alert_title));
					
			   }
			    else{
			    // userEntity is captured in refreshData, so exchange opens only when the session
			    // had a user at the last refresh.
			    if(userEntity != null){
			    	 DebugLog.i("mUserEntity: "+userEntity );
						Intent jfbIntent = new Intent(mainActivity, ExchangeJFBAvtivity.class);
						startActivity(jfbIntent);
					}else{
						ToastUtil.showShort(mainActivity, "用户信息不完整！");
					}
			    }
			
			break;
		case R.id.rl_reward_shop:
			MobclickAgent.onEvent(mainActivity, "ICZ_Point_Mall");
			   if(!StringUtil.isNullOrEmpty(loginType) &&loginType.equals( "Analoglogin")){
				ShowAlert show = ShowAlert.getInstance();
				show.setmContext(context);
				show.setConfirmButton(getResources().getString(R.string.confirm));
				show.showAlert(getResources().getString(R.string.alert_msg), getResources().getString(R.string.alert_title));
				
				}else{
				// The mall is reached only through the auto-login URL request, whose reply goes to
				// DuiBaUrlListener.
				openMall();
				}
			
			break;
		default:
			break;
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = (MainActivity) getActivity();
		context=(Context) getActivity();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		// Returns the view without storing it; rootView is assigned later in onViewCreated, before
		// initViews uses it.
		View view = inflater.inflate(R.layout.fragment_reward_new, null);
		return view;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration done in onAttach, so the receiver stays active while the
		// view is destroyed and recreated.
		unregisterRewardReceiver();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		DebugLog.i("RewardNewFragment---->" + hidden);
		// Reloads only when the fragment becomes visible again through a show transaction, not
		// when it is hidden.
		if(!hidden){
			refreshData();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes the analytics page session that onResume opens under the same name.
		MobclickAgent.onPageEnd("RewardFragment");

	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RewardFragment");
		refreshData();
		DebugLog.i("onResume()");

	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.rootView = view;
		initViews();
		// Fills views with cached counts and starts the requests as soon as the views are found.
		refreshData();

	}


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Only delegates to the base class; visibility-driven reloads go through onHiddenChanged
		// and onResume instead.
		super.setUserVisibleHint(isVisibleToUser);

	}

}
