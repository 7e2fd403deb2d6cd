/*
 * Shows the vehicle's trips as a list grouped by day inside a pull-to-refresh wrapper. Once the
 * view exists, initViews wires the title bar, calendar popup and list, and requestTravels posts
 * today's range for the user's vehicle data, with TravelsDataListener and TravelErrorListener as
 * callbacks. The three build methods turn a map from date to TravelsListEntity into header rows,
 * each followed by that day's trip rows. The two Except variants leave out the day matching the
 * current first or last row of items. Picking a calendar date clears items and requests again.
 */
package com.jalleto.carcare.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Request;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.PinnedListAdapter;
import com.jalleto.carcare.adapter2.RowItem;
import com.jalleto.carcare.adapter2.TravelItem;
import com.jalleto.carcare.adapter2.TravelSectionItem;
import com.jalleto.carcare.entity.CurrentInfo;
import com.jalleto.carcare.entity.TravelsListEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.TravelDateManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.ACache;
import com.jalleto.carcare.tools.DateTool;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.ui.activitys.MainActivity;
import com.jalleto.carcare.ui.base.BaseFragment;
import com.jalleto.carcare.ui.widgets.CalendarPopupWindow;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.jalleto.travel.TravelHead;
import com.jalleto.travel.TravelRecord;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedSectionListView;
import com.hb.views.PinnedSectionListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

public class TravelNewFragment extends BaseFragment implements View.OnClickListener, CalendarPopupWindow.OnDateSelectedListener {

	Context context;
	MainActivity mainActivity;
	private View rootView;
	private TitleBarView titleBar;
	private PinnedSectionListView listView;
	private ACache aCache;
	LinearLayout noDataLayout;
	PinnedListAdapter adapter;
	PullToRefreshPinnedSectionListView refreshList;
	/**
	 * Created in initViews with this fragment passed twice, since it implements both
	 * View.OnClickListener and OnDateSelectedListener. It is dismissed in onDestroyView.
	 */
	CalendarPopupWindow dateDialog;
	private String filterDate = "";
	UserEntity userEntity;
	/**
	 * Rows handed to the adapter: header rows with viewType 1, each followed by trip rows with
	 * viewType 0. The Except build methods read its first or last row, so it must not be empty
	 * when they run.
	 */
	LinkedList<RowItem> items = new LinkedList<RowItem>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent ignores the container, so the layout root's own layout
		// parameters are not applied.
		return inflater.inflate(R.layout.fragment_travel_new, null);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException unless the host activity is a MainActivity.
		this.mainActivity = (MainActivity) this.getActivity();
		this.context = getActivity();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		DebugLog.i("StatusNewFragment---->" + hidden);
		// Only becoming visible calls g(), and hiding does nothing extra. refreshList is assigned
		// in initViews, so this needs the view to have been created.
		if (!hidden) {
			refreshList.g();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.rootView = view;
		// The user and cache are read before initViews, which needs userEntity for the first
		// request.
		UserSession session = UserSession.getInstance();
		this.userEntity = session.getUser();
		aCache = MainApp.getInstance().getCache();
		initViews();
	}

	@Override
	public void onDestroyView() {
		// The popup is dismissed before the view is torn down so its window does not outlive it.
		// The dates held by the shared TravelDateManager are cleared as well.
		if (dateDialog != null) {
			dateDialog.dismiss();
		}
		TravelDateManager.getInstance().clearDates();
		super.onDestroyView();
		DebugLog.i("------->onDestroyView()");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		DebugLog.i("------->onDestroyView()");
	}

	@Override
	public void onClick(View v) {
		// Only the imgBuy view is handled. It opens a web page through ACTION_VIEW, and
		// startActivity throws ActivityNotFoundException if no app can show it.
		switch (v.getId()) {
		case R.id.imgBuy:
			Intent Goto_ChoiceCar = new Intent();
			Goto_ChoiceCar.setAction(Intent.ACTION_VIEW);  
			Uri content_url = Uri.parse("http://m.travelservice.example/choicecar.html");
			Goto_ChoiceCar.setData(content_url);
			startActivity(Goto_ChoiceCar);
			break;
		default:
			break;
		}
	}

	/**
	 * Adds imei, startTime and endTime to the session params and posts them. loadType is not among
	 * the parameters; it goes only to TravelsDataListener, together with this fragment.
	 */
	final void requestTravels(final String imei, final String startTime, final String endTime,final int loadType){
		final Map<String, String> headers =  UserSession.getInstance().getSessionParams();
		headers.put("imei", imei);
		headers.put("startTime", startTime);
		headers.put("endTime", endTime);

		DebugLog.i("imei:" + imei + ",startTime:" + startTime + " , endTime:" + endTime);

		RequestManager.getInstance().newStringRequest(Request.Method.POST, "https://app1.travelservice.example/CarcareService/travels/getalltravelsvV3", new TravelsDataListener(this, loadType), new TravelErrorListener(this), headers);
	}

	private void initViews() {
		titleBar = (TitleBarView) this.rootView.findViewById(R.id.travel_title_bar);
		dateDialog = new CalendarPopupWindow(mainActivity, this,this);  

		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.VISIBLE);
		titleBar.setBtnLeftWithSrc(R.drawable.title_calendar_bg);
		titleBar.setTitleText(R.string.all_journey_txt);
		titleBar.setBtnRightWithSrc(R.drawable.title_statistic_bg);

		titleBar.setBtnRightOnclickListener(new TravelTrendClickListener(this));
		titleBar.setBtnLeftOnclickListener(new TravelCalendarClickListener(this));

		// refreshList must be found before getRefreshableListView, which configures it and returns
		// its inner list.
		refreshList = (PullToRefreshPinnedSectionListView) this.rootView.findViewById(R.id.prpslv_travel_list);
		noDataLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_travel_no_data_root);
		listView = (PinnedSectionListView) getRefreshableListView();
		listView.setShadowVisible(false);

		// The adapter is handed this.items, the same list onDateSelected clears.
		adapter = new PinnedListAdapter(this.mainActivity, this.items, 2);
		listView.setAdapter(adapter); 

		showLoading("");
		// The first load asks for today only, using DateTool.getDate() as both start and end with
		// load type 4, the same type onDateSelected uses.
		String nowDate = DateTool.getDate();
		requestTravels(userEntity.getVEHICLE_DATA(), nowDate, nowDate,4);
		 
	}  
	/** 
	 * Get a refreshable list view with refresh header and footer. 
	 * 
	 */
	public ListView getRefreshableListView() { 

		// Refreshing is switched on here, before initViews sends the first request. Mode.BOTH
		// allows pulling from both the top and the bottom.
		refreshList.setRefreshing(true);
		refreshList.setMode(PullToRefreshBase.Mode.BOTH); 

		// header
		ILoadingLayout headerLabels = refreshList.getLoadingLayoutProxy(true, false);
		headerLabels.setPullLabel("下拉加载更新");
		headerLabels.setRefreshingLabel("");
		headerLabels.setReleaseLabel("松开加载更新");  
		// footer
		ILoadingLayout footerLabels = refreshList.getLoadingLayoutProxy(false, true);
		footerLabels.setPullLabel("上拉加载更多");
		footerLabels.setRefreshingLabel("");
		footerLabels.setReleaseLabel("松开加载更多"); 

		refreshList.setOnRefreshListener(new TravelRefreshListener(this));

		return refreshList.getRefreshableView(); 
	}

	@Override 
	public void onDateSelected(String date) {
		DebugLog.i("CallBack Date: " + date); 
		// Old rows are dropped before the new request is sent.
		items.clear();
		String nowDate = DateTool.getDate();
		// Equality is an exact string comparison, so the calendar's date must use
		// DateTool.getDate()'s format to match today.
		if(nowDate.equals(date)){
			requestTravels(userEntity.getVEHICLE_DATA(), nowDate, nowDate, 4);

		}else{
			// Any date other than today sends a blank start time with the chosen date as the end
			// time.
			requestTravels(userEntity.getVEHICLE_DATA(), "", date, 4);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page end here and page start in onResume use the same name, so the analytics calls stay
		// paired.
		MobclickAgent.onPageEnd("TravelNewFragment");
		DebugLog.i("------->onPause()");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("TravelNewFragment");
		DebugLog.i("------->onResume()");
	}

	/**
	 * Entries are re-sorted with TravelDateDescComparator rather than allMap's own order. Each
	 * date with at least one CurrentInfo yields a header row with summed mileage and oil price,
	 * followed by its trips in reverse list order. A date whose list is null or empty yields no
	 * rows.
	 */
	final LinkedList<RowItem> buildItems(TreeMap<String, TravelsListEntity> allMap){
		LinkedList<RowItem> result = new LinkedList<RowItem>(); 
		TravelSectionItem sectionItem;
		RowItem tempItem;

		// Copying into a new TreeMap applies the comparator, and keys it ranks as equal collapse
		// into a single entry.
		TreeMap<String, TravelsListEntity> treeMap = new TreeMap<String, TravelsListEntity>(new TravelDateDescComparator(this));
		treeMap.putAll(allMap);

		for(Map.Entry<String, TravelsListEntity> entry: treeMap.entrySet()){
			String key = entry.getKey();
			TravelsListEntity entity = entry.getValue();
			ArrayList<CurrentInfo> listDatas = entity.getCurrentInfo();
			if(listDatas != null && listDatas.size() > 0){
				TravelHead travelHead = new TravelHead();
				travelHead.setDate(key);
				travelHead.setScore(String.valueOf(entity.getCurrent_mark()));

				float oilPrice = 0;
				float mileage = 0;
				for(int i=0;i<listDatas.size();i++){
					// Float.valueOf throws NumberFormatException for a tank price that is not
					// numeric, or NullPointerException for null, which aborts the whole build.
					oilPrice += Float.valueOf(listDatas.get(i).getTankprice());
					mileage += listDatas.get(i).getMiles();
				}

				// Totals are rounded to one decimal in the default locale. For example, miles of
				// 12.34 and 5.0 give "17.3", and some locales use a comma as the separator.
				String mileageStr =  String.format("%.1f",  mileage);  
				String oilPriceStr = String.format("%.1f", oilPrice);

				travelHead.setMileage(mileageStr);
				travelHead.setOilPrice(oilPriceStr);

				sectionItem = new TravelSectionItem();
				sectionItem.viewType = 1;
				sectionItem.travelHead = travelHead; 
				// The header and all its trip rows take the date key as their title, which is what
				// the Except variants compare against.
				sectionItem.title = travelHead.getDate();
				result.add(sectionItem);

				TravelItem travelItem;
				TravelRecord travel;
				// Walking from the last index down reverses the order, so infos at 0, 1 and 2
				// become rows 2, 1 and 0.
				for (int index = listDatas.size() - 1; index >= 0; index--) {
					CurrentInfo currentInfo = listDatas.get(index);
					String travelId = String.valueOf(currentInfo.getInfo_id());
					String itemMileage = String.format("%.1f", currentInfo.getMiles());
					String itemOil = String.format("%.1f", currentInfo.getTank());
					String itemScore = String.valueOf(currentInfo.getMark());
					String startTime = currentInfo.getCdt();
					String endTime = currentInfo.getTankprice();
					travel = new TravelRecord(travelId, itemMileage, itemOil, itemScore, startTime,endTime,key);
					// Trip rows are built with the fragment's context, which onAttach must have
					// set.
					travelItem = new TravelItem(context);
					travelItem.viewType = 0;
					travelItem.title = travelHead.getDate();
					travelItem.travel = travel;

					tempItem = travelItem;
					result.add(tempItem);
				} 
			} 
		} 
		return result;
	}

	/**
	 * Builds the same rows as buildItems, but sorts with TravelDateDescComparator2 and skips the
	 * date equal to the title of the current first row in items. items must be non-empty, or
	 * getFirst() throws NoSuchElementException.
	 */
	final LinkedList<RowItem> buildItemsExceptFirst(TreeMap<String, TravelsListEntity> allMap){
		LinkedList<RowItem> result = new LinkedList<RowItem>(); 
		TravelSectionItem sectionItem;
		RowItem tempItem;

		TreeMap<String, TravelsListEntity> treeMap = new TreeMap<String, TravelsListEntity>(new TravelDateDescComparator2(this));
		treeMap.putAll(allMap);

		final String firstDate = this.items.getFirst().getTitle();
		for(Map.Entry<String, TravelsListEntity> entry: treeMap.entrySet()){
			String key = entry.getKey();
			// For example, with the first row titled D and map keys D and E, only E's header and
			// trips are built.
			if(!firstDate.equals(key)){
				TravelsListEntity entity = entry.getValue();
				ArrayList<CurrentInfo> listDatas = entity.getCurrentInfo();
				if(listDatas != null && listDatas.size() > 0){
					TravelHead travelHead = new TravelHead();
					travelHead.setDate(key);
					travelHead.setScore(String.valueOf(entity.getCurrent_mark()));

					float oilPrice = 0;
					float mileage = 0;
					for(int i=0;i<listDatas.size();i++){
						oilPrice += Float.valueOf(listDatas.get(i).getTankprice());
						mileage += listDatas.get(i).getMiles();
					}

					String mileageStr =  String.format("%.1f",  mileage);  
					String oilPriceStr = String.format("%.1f", oilPrice);


					travelHead.setMileage(mileageStr);
					travelHead.setOilPrice(oilPriceStr);

					sectionItem = new TravelSectionItem();
					sectionItem.viewType = 1;
					sectionItem.travelHead = travelHead; 
					sectionItem.title = travelHead.getDate();
					result.add(sectionItem);

					TravelItem travelItem;
					TravelRecord travel;
					for (int index = listDatas.size() - 1; index >= 0; index--) {
						CurrentInfo currentInfo = listDatas.get(index);
						String travelId = String.valueOf(currentInfo.getInfo_id());
						String itemMileage = String.format("%.1f", currentInfo.getMiles());
						String itemOil = String.format("%.1f", currentInfo.getTank());
						String itemScore = String.valueOf(currentInfo.getMark());
						String startTime = currentInfo.getCdt();
						String endTime = currentInfo.getTankprice();
						travel = new TravelRecord(travelId, itemMileage, itemOil, itemScore, startTime,endTime,key);
						travelItem = new TravelItem(context);
						travelItem.viewType = 0;
						travelItem.title = travelHead.getDate();
						travelItem.travel = travel;

						tempItem = travelItem;
						result.add(tempItem);
					} 
				} 
			}
		} 
		return result;
	}


	/**
	 * Builds the same rows as buildItems, but sorts with TravelDateDescComparator3 and skips the
	 * date equal to the title of the current last row in items. items must be non-empty, or
	 * getLast() throws NoSuchElementException.
	 */
	final LinkedList<RowItem> buildItemsExceptLast(TreeMap<String, TravelsListEntity> allMap){
		LinkedList<RowItem> result = new LinkedList<RowItem>(); 
		TravelSectionItem sectionItem;
		RowItem tempItem;

		TreeMap<String, TravelsListEntity> treeMap = new TreeMap<String, TravelsListEntity>(new TravelDateDescComparator3(this));
		treeMap.putAll(allMap);

		final String lastDate = this.items.getLast().getTitle();
		for(Map.Entry<String, TravelsListEntity> entry: treeMap.entrySet()){
			String key = entry.getKey();
			// For example, with the last row titled L and map keys L and M, only M's header and
			// trips are built.
			if(!lastDate.equals(key)){
				TravelsListEntity entity = entry.getValue();
				ArrayList<CurrentInfo> listDatas = entity.getCurrentInfo();
				if(listDatas != null && listDatas.size() > 0){
					TravelHead travelHead = new TravelHead();
					travelHead.setDate(key);
					travelHead.setScore(String.valueOf(entity.getCurrent_mark()));

					float oilPrice = 0;
					float mileage = 0;
					for(int i=0;i<listDatas.size();i++){
						oilPrice += Float.valueOf(listDatas.get(i).getTankprice());
						mileage += listDatas.get(i).getMiles();
					}

					String mileageStr =  String.format("%.1f",  mileage);  
					String oilPriceStr = String.format("%.1f", oilPrice);


					travelHead.setMileage(mileageStr);
					travelHead.setOilPrice(oilPriceStr);

					sectionItem = new TravelSectionItem();
					sectionItem.viewType = 1;
					sectionItem.travelHead = travelHead; 
					sectionItem.title = travelHead.getDate();
					result.add(sectionItem);

					TravelItem travelItem;
					TravelRecord travel;
					for (int index = listDatas.size() - 1; index >= 0; index--) {
						CurrentInfo currentInfo = listDatas.get(index);
						String travelId = String.valueOf(currentInfo.getInfo_id());
						String itemMileage = String.format("%.1f", currentInfo.getMiles());
						String itemOil = String.format("%.1f", currentInfo.getTank());
						String itemScore = String.valueOf(currentInfo.getMark());
						String startTime = currentInfo.getCdt();
						String endTime = currentInfo.getTankprice();
						travel = new TravelRecord(travelId, itemMileage, itemOil, itemScore, startTime,endTime,key);
						travelItem = new TravelItem(context);
						travelItem.viewType = 0;
						travelItem.title = travelHead.getDate();
						travelItem.travel = travel;

						tempItem = travelItem;
						result.add(tempItem);
					} 
				} 
			}
		} 
		return result;
	} 

}
