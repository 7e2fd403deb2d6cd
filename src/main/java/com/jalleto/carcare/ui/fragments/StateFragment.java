/*
 * Builds the status tab: a pull-to-refresh list of notice messages under a header with the car's
 * brand and model images, the point balance and the last known address. onCreateView inflates the
 * layout, then runs initViews and initData, which create the geocoder, list, header and adapter
 * and send requests for points and, when the user has vehicle data, for recent location. Each
 * onResume reloads the car images, clears and refetches notices starting from ids "0", and
 * schedules a delayed LocationUpdateTask; onPause, onDestroyView and onDestroy cancel that task.
 * The address arrives through asynchronous reverse geocoding in onRegeocodeSearched, and list data
 * arrives through onLoaded.
 */
package com.jalleto.carcare.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.nineoldandroids.view.ViewHelper;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.MessageListAdapter;
import com.jalleto.carcare.listener.VolleyErrorListener;
import com.jalleto.carcare.entity.EPCountEntity;
import com.jalleto.carcare.entity.ListData;
import com.jalleto.carcare.entity.LocationEntity;
import com.jalleto.carcare.entity.MessageEntity;
import com.jalleto.carcare.entity.NoticeMessageEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.EPCountHolder;
import com.jalleto.carcare.session.ImageHelper;
import com.jalleto.carcare.session.MessageManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.ui.activitys.LocationActivity;
import com.jalleto.carcare.ui.activitys.MainActivity;
import com.jalleto.carcare.ui.base.BaseFragment;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.Map;

/**
 * Acts as the callback for clicks, AMap geocode results and MessageManager list loads, so all
 * three sources update this one instance.
 */
public class StateFragment extends BaseFragment implements 
   															View.OnClickListener, 
   															GeocodeSearch.OnGeocodeSearchListener,
   															MessageManager.ListCallback{

	private View rootView;

	private TitleBarView titleBar;
	MainActivity mainActivity;
	PullToRefreshListView refreshListView;
	private ListView listView;
	private MessageListAdapter adapter;
	private View headView, headBgView;
	private RelativeLayout locationLayout;

	TextView epPointText, locationText;
	/**
	 * Only read here; tapping the location row opens the map screen only when this is non-null.
	 */
	LocationEntity location;

	private ImageView carBgImage, carBrandImage;
	
	private GeocodeSearch geocodeSearch;
	private ImageHelper imageLoader;
	EPCountHolder epCountManager;
	/**
	 * Paired with refreshTask: the task posted on this handler is what onPause, onDestroyView and
	 * onDestroy remove.
	 */
	Handler timeoutHandler;
	
	private Runnable refreshTask;
	UserEntity userEntity;
	String userId;
	View timeLine;
	LinearLayout noDataLayout;
	Context context;
	private RelativeLayout headBgLayout;
	
	/**
	 * The same list instance is handed to MessageListAdapter, so changes made here show up after
	 * the adapter is notified.
	 */
	LinkedList<MessageEntity> messages = new LinkedList<MessageEntity>();
	int page = 0;
	Handler autoRefresher;

	
	
	private void initViews() {
		titleBar = (TitleBarView) rootView.findViewById(R.id.state_title_bar);
		timeLine=(View)rootView .findViewById(R.id.status_time_line);
	}
	
	
	/**
	 * directioncode is passed to the response listener, not to the server; only head_id and end_id
	 * go into the request parameters.
	 */
	final void loadNotices(String head_id, String end_id,final int directioncode) {
		Map<String, String> params = UserSession.getInstance().getSessionParams();
		 params.put("head_id",head_id);
		 params.put("end_id",end_id);
		RequestManager.getInstance().newGsonRequest(Request.Method.POST,
				"http://app1.service.example/CarcareService/Notice/getnotice", NoticeMessageEntity.class, 
				new NoticeMessagesListener(this,directioncode), new StateNetworkErrorListener(this),
				params);
	}

	final void loadRecentLocation(String imei) {
		Map<String, String> params = UserSession.getInstance().getSessionParams();
		// The vehicle data string from the user record is sent as the imei parameter.
		params.put("imei", imei);
		RequestManager.getInstance().newGsonRequest(Request.Method.POST,
				"http://app1.service.example/CarcareService/location/getrecentlocation", LocationEntity.class,
				new LocationListener(this), new StateErrorListener(this), params);
	}

	private void initData() {
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setBtnLeftWithSrc(R.drawable.title_user_icon_bg);
		titleBar.setBtnLeftOnclickListener(new StatsClickListener(this));
		
		// With no session user, the title stays unset, userId stays null and the later location
		// and image loads are skipped.
		userEntity = UserSession.getInstance().getUser();
		imageLoader = new ImageHelper();
		if (userEntity != null) {
			userId = String.valueOf(userEntity.getUSERID());
			titleBar.setTitleText(userEntity.getSTYLENAME());
		}
		// context was set in onAttach, which runs before onCreateView calls this method.
		geocodeSearch = new GeocodeSearch(context);
		geocodeSearch.setOnGeocodeSearchListener(this);
		
		
		initListView();
	}

	private void initListView() {
		LayoutInflater mInflater = getActivity().getLayoutInflater();
		// The footer is inflated only to get its text view, which is handed to the MessageManager
		// handler below.
		View footView = mInflater.inflate(R.layout.listview_footer, null);
		TextView footViewText = (TextView) footView.findViewById(R.id.listview_foot_more);

		refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.state_pull_refresh_list);
		listView = refreshListView.getRefreshableView();
		// Shows the refreshing state at once, before any data has been requested.
		refreshListView.setRefreshing(true);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		
		// The (true, false) proxy applies to the top pull and (false, true) to the bottom pull,
		// because Mode.BOTH enables both.
		ILoadingLayout proxyTopLayout = refreshListView.getLoadingLayoutProxy(true, false);
		proxyTopLayout.setPullLabel("下拉刷新...");
		proxyTopLayout.setRefreshingLabel("正在载入...");
		proxyTopLayout.setReleaseLabel("放开刷新...");
		
		ILoadingLayout proxyBottomLayout = refreshListView.getLoadingLayoutProxy(false, true);
		proxyBottomLayout.setPullLabel("上拉刷新...");
		proxyBottomLayout.setRefreshingLabel("正在载入...");
		proxyBottomLayout.setReleaseLabel("放开刷新...");
		
		headView = LayoutInflater.from(mainActivity).inflate(R.layout.layout_state_page_head, null);
		locationLayout = (RelativeLayout) headView.findViewById(R.id.rl_state_locatetion);
		locationLayout.setOnClickListener(this);
		epPointText = (TextView) headView.findViewById(R.id.tv_suplus_earn_piont);
		carBgImage = (ImageView) headView.findViewById(R.id.img_state_head_bg);
		carBrandImage = (ImageView) headView.findViewById(R.id.img_car_brand_icon);
		locationText = (TextView) headView.findViewById(R.id.tv_state_locatetion);
		locationText.setText("暂无数据");
		// The header is added before setAdapter because ListView on older platforms rejects
		// headers added after an adapter is set.
		listView.addHeaderView(headView);
		
		noDataLayout = (LinearLayout)headView.findViewById(R.id.ll_sate_no_data_root);
		headBgLayout = (RelativeLayout)headView.findViewById(R.id.rl_state_head_bg);
		headBgView = headView.findViewById(R.id.v_state_head_bg);	
		
		// nineoldandroids ViewHelper sets alpha, which also works on platforms without
		// View.setAlpha.
		ViewHelper.setAlpha(headBgLayout, 0.5f);
		ViewHelper.setAlpha(headBgView, 0.3f);
	 
		adapter = new MessageListAdapter(context, messages,refreshListView);
		refreshListView.setAdapter(adapter);
		// The handler gets this fragment as its ListCallback, which is how onLoaded is reached.
		autoRefresher = MessageManager.getInstance().createHandler(refreshListView, adapter, footViewText, this, 10);

		refreshListView.setOnRefreshListener(new StateRefreshListener(this));
	   
		loadEpCount();
		// Uses the null-safe read because userEntity may be absent; in that case the location row
		// keeps its placeholder text.
		String car_data = userEntity != null ? userEntity.getVEHICLE_DATA() : null;
		if (!StringUtil.isNullOrEmpty(car_data))
			loadRecentLocation(car_data);
		else{
			locationText.setText("暂无数据");
		}
	}
	
	/**
	 * Callers must check that userEntity is non-null. An empty image URL falls back to the default
	 * drawable instead of starting a load.
	 */
	private void loadCarImages(){
		DebugLog.i("image---->brand:"+userEntity.getBRANDIMG()+", model:"+ userEntity.getMODELIMG());
		if(!StringUtil.isNullOrEmpty(userEntity.getBRANDIMG())){
			String brandUrl = userEntity.getBRANDIMG();
			imageLoader.displayImageWithFallback(brandUrl, carBrandImage, R.drawable.default_user_icon,
					R.drawable.default_user_icon, R.drawable.default_user_icon);
		}else {
			carBrandImage.setImageDrawable(getResources().getDrawable(R.drawable.default_user_icon));
		}
		
		if(!StringUtil.isNullOrEmpty(userEntity.getMODELIMG())){
			String modelUrl = userEntity.getMODELIMG();
			imageLoader.displayImageWithFallback(modelUrl, carBgImage, R.drawable.car_stye_def,
					R.drawable.car_stye_def, R.drawable.car_stye_def);
		}else{
			carBgImage.setImageDrawable(getResources().getDrawable(R.drawable.car_stye_def));
		}
	}

	/**
	 * Each call builds a new handler and task. Dropping the references does not cancel a task
	 * already posted, so the lifecycle relies on onPause removing it before onResume calls this
	 * again.
	 */
	private void scheduleRefresh() {
		if (timeoutHandler != null) {
			timeoutHandler = null;
			refreshTask = null;
		}
		timeoutHandler = new Handler();
		refreshTask = new LocationUpdateTask(this);
		// The location update task runs once, 15000 ms (15 seconds) after scheduling.
		timeoutHandler.postDelayed(refreshTask, 15000L);
	}

	final void loadEpCount() {
		Map<String, String> params = UserSession.getInstance().getSessionParams();
		RequestManager.getInstance().newGsonRequest(Request.Method.POST,
				"http://app1.service.example/CarcareService/epoint/getEPcount", EPCountEntity.class, 
				new EpCountListener(this),
				new VolleyErrorListener(context), params);
		
	}


	 
	/**
	 * Public so outside listeners can call it; the result arrives asynchronously in
	 * onRegeocodeSearched.
	 */
	public void reverseGeocode(final LatLonPoint point) {
		final RegeocodeQuery query = new RegeocodeQuery(point, 500, "autonavi");
		geocodeSearch.getFromLocationAsyn(query);
	}


	@Override
	public void onLoaded(ListData listData) {
		DebugLog.i(" listData:"+listData);
		// Replaces the whole list rather than appending, then switches between the timeline and
		// the empty layout based on the new size.
		messages.clear();
		messages.addAll(listData.getMessgeDatas());
		if(messages.size()>0){
			noDataLayout.setVisibility(View.GONE);
			timeLine.setVisibility(View.VISIBLE);
		}else{
			noDataLayout.setVisibility(View.VISIBLE);
			timeLine.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Stores the host early because initData, reached from onCreateView, needs both
		// mainActivity and context.
		mainActivity = (MainActivity) activity;
		context = (Context) getActivity();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_state_locatetion:
			if(location!=null){
				Intent intent = new Intent(context, LocationActivity.class);
			    startActivity(intent);
			}else{
				ToastUtil.showShort(mainActivity, "暂无位置信息！");
			}
			
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// initViews must come first because initData uses titleBar and timeLine, which it looks
		// up.
		this.rootView = inflater.inflate(R.layout.fragment_state, null);
		initViews();
		initData();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the pending location task so it cannot run after the fragment is destroyed.
		if (timeoutHandler != null) {
			timeoutHandler.removeCallbacks(refreshTask);
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		DebugLog.i("onDestroyView:");
		if (timeoutHandler != null) {
			DebugLog.i("onDestroyView:");
			timeoutHandler.removeCallbacks(refreshTask);
		}
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		// This class never starts a forward geocode, so this callback only logs; codes 27 and 32
		// map to the network and key messages.
		if (rCode == 0) {
			if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
				GeocodeAddress address = result.getGeocodeAddressList().get(0);
				String addressName = "经纬度值:" + address.getLatLonPoint() + "\n位置描述:"+ address.getFormatAddress();
				DebugLog.i(addressName);
			} else {
				DebugLog.i("没有结果！");
			}
		} else if (rCode == 27) {
			DebugLog.i("网络错误！");
		} else if (rCode == 32) {
			DebugLog.i("Key无效！");
		} else {
			DebugLog.i("其他错误！");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("StateFragment");
		DebugLog.i("onPause---->");
		if (timeoutHandler != null) {
			timeoutHandler.removeCallbacks(refreshTask);
		}

	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// Only a non-null formatted address changes the label; a successful search with no address
		// leaves the old text.
		if (rCode == 0) {
			if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {

				String addressName = result.getRegeocodeAddress().getFormatAddress(); 
				
				locationText.setText(addressName);
				DebugLog.i("addressName"+addressName);
			}
		} else if (rCode == 27) {
			ToastUtil.showShort(mainActivity,"网络错误！");
		} else if (rCode == 32) {
			ToastUtil.showShort(mainActivity,"key错误！");
		}  else {
			ToastUtil.showShort(mainActivity,"错误"+rCode);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("StateFragment");
		// Car images reload on every resume so that a changed user record is shown.
		if (userEntity != null) {
			loadCarImages();
		}
		DebugLog.i("onResume---->");
		if(userEntity!=null){
			  messages.clear();
			  adapter.notifyDataSetChanged();
			  // Ids "0" and "0" with direction 1 request the first page from scratch after the
			  // list has been cleared.
			  loadNotices("0", "0",1);
			  DebugLog.i("messages.size()---->"+messages.size());
			  	// The list was just cleared and the reply arrives later, so this shows the empty
			  	// layout until onLoaded replaces it.
			  	if(messages.size()>0){
					noDataLayout.setVisibility(View.GONE);
					timeLine.setVisibility(View.VISIBLE);
				}else{
					noDataLayout.setVisibility(View.VISIBLE);
					timeLine.setVisibility(View.GONE);
				}
		}

		// Scheduled even without a user, so a location update task is posted on every resume.
		scheduleRefresh();
	}
	
}
