/*
 * Shows a one-week calendar strip above a pager of seven day pages and loads the vehicle's trips
 * for the visible week. onCreateView sets the starting date (today, or a "data" argument), builds
 * the pull-to-refresh pager, then the grid in findView, and only then requests data, because the
 * request reads the adapter and dayNumbers that findView fills. Flings on the grid and pulls on
 * the pager move currentWeek by one, getCurrent rolls it across month and year edges, a fresh grid
 * and DateAdapter replace the old one in the ViewFlipper, and the week is fetched again. Each
 * response rebuilds the seven pager fragments and the per-day scores that drive the header circle
 * and star rating.
 */
package com.jalleto.carcare.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.DateAdapter;
import com.jalleto.carcare.adapter.SpecialCalendar;
import com.jalleto.carcare.adapter.TravelsFragmentPagerAdapter;
import com.jalleto.carcare.common.UserManager;
import com.jalleto.carcare.config.ErrConstant;
import com.jalleto.carcare.entity.CurrentInfo;
import com.jalleto.carcare.entity.LocationEntity;
import com.jalleto.carcare.entity.TravelsEntity;
import com.jalleto.carcare.entity.TravelsListEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.exception.HttpErrListener;
import com.jalleto.carcare.http.VolleyErrorHelper;
import com.jalleto.carcare.http.VolleyRequest;
import com.jalleto.carcare.log.LogUtil;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.ui.activitys.MainActivity;
import com.jalleto.carcare.ui.base.BaseFragment;
import com.jalleto.carcare.ui.widgets.CircleBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.extras.PullToRefreshViewPager;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class TravelsFragment extends BaseFragment implements OnTouchListener,
		OnClickListener {
	public static final String TAG = "TravelsFragment";
	/**
	 * 存储当前的用户行程信息已用到Bundel中传值
	 * */
	public static final String KEY_BUNDLE_DATA = "CurrentInfoList";
	/** this fragment's layout view */
	private View mBaseView;
	private GridView gridView = null;
	private GestureDetector gestureDetector = null;
	/**
	 * Static, so the value outlives a single fragment instance; onPause puts it back to 0.
	 */
	private static int jumpWeek = 0;
	private static int jumpMonth = 0; // month jump
	private static int jumpYear = 0; // Year jump
	/**
	 * year_c, month_c and day_c hold the starting date as parsed in initCurrenDate; the current*
	 * fields below then move as the user pages week by week.
	 */
	private int year_c = 0;
	private int month_c = 0;
	private int day_c = 0;
	private int week_c = 0;
	private int week_num = 0;
	private String currentDate = "";
	private int daysOfMonth = 0;
	private int dayOfWeek = 0;
	private int weeksOfMonth = 0;
	private SpecialCalendar sc = null;
	private boolean isLeapyear = false;
	private int selectPostion = 0; // default select current day
	/**
	 * Day-of-month strings for the seven shown columns. Index i is also the pager page and the
	 * slot in mScores, so all three must stay seven long and in the same order.
	 */
	private String[] dayNumbers = new String[7]; // Calendar show dates
	private ViewFlipper mflipper = null;
	private int currentYear;
	private int currentMonth;
	private int currentDay;
	/**
	 * 1-based row of the month grid that is on screen; getCurrent keeps it within 1..currentNum,
	 * rolling the month when it leaves that range.
	 */
	private int currentWeek; // current week of the month
	private int currentNum; // current month total week
	private Context mContext;
	private DateAdapter dateAdapter;
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private ViewPager mViewPager;
	private TravelsFragmentPagerAdapter mPagerAdapetr;
	private PullToRefreshViewPager mPullToRefreshViewPager;
	/**
	 * Child index used when the next grid is added to the flipper; the handlers set it to 1 so the
	 * new grid goes after the one on screen.
	 */
	private int gvFlag = 0;// index at which the new gridView is added to the flipper
	private MainActivity mActivity;
	private TextView mTravelMonth;
	private CircleBar mCircleBar;
	private RatingBar mRatingBar;
	private UserEntity userEntity;
	private LocationEntity mLocationEntity;
	/**
	 * Last successful response, keyed by strings whose final two characters are compared with
	 * dayNumbers.
	 */
	private TreeMap<String, TravelsListEntity> weekDate;
	private boolean isStart;
	private String selectDate = "";
	private ArrayList<String> mScores;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast needs the host activity to be a MainActivity; any other host throws
		// ClassCastException here. onCreate relies on this field being set, which holds because
		// onAttach runs first.
		mActivity = (MainActivity) getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity.getSlidingMenu().setTouchModeAbove(0);
		DebugLog.i("------->onCreate()");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Analytics page tracking is paired: page start here, page end in onPause, both under TAG.
		MobclickAgent.onPageStart(TAG);
		DebugLog.i("------->onResume()");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		jumpWeek = 0;
		DebugLog.i("------->onPause()");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext = this.getActivity();
		mBaseView = inflater.inflate(R.layout.fragment_travels, null);
		/**通过外部传值肯定是从其他界面传过来的**/
		selectDate = (getArguments() != null) ? getArguments().getString("data")
				: "";
		userEntity = UserManager.getSingleton().getUserEntity();

		/** 初始化日历头部 */
		if (StringUtil.isNullOrEmpty(selectDate)) {
			initCurrenDate();
		} else {
			initCurrenDate(selectDate);
		}
		// Order matters: the date fields must exist before findView builds the adapter, and
		// getTravelsData needs the adapter and dayNumbers that findView sets.
		iniViewPage();
		findView();
		getTravelsData();

		return mBaseView;
	}

	/**
	 * @ 初始化ViewPager
	 */
	private void iniViewPage() {
		mPullToRefreshViewPager = (PullToRefreshViewPager) mBaseView
				.findViewById(R.id.travel_view_pager);
		// Both pull directions serve as week navigation rather than reloading: pulling down shows
		// the previous week, pulling up the next one, and onRefreshComplete is called at once so
		// the refresh indicator never stays shown.
		mPullToRefreshViewPager.setMode(Mode.BOTH);
		mViewPager = mPullToRefreshViewPager.getRefreshableView();
		mPagerAdapetr = new TravelsFragmentPagerAdapter(
				getChildFragmentManager(), fragments);
		// ViewPager does not accept a limit below 1 and uses 1 instead, so neighbouring day pages
		// are still kept alive.
		mViewPager.setOffscreenPageLimit(0);
		mViewPager.setAdapter(mPagerAdapetr);
		mViewPager.setOnPageChangeListener(pageListener);
		mPullToRefreshViewPager
				.setOnRefreshListener(new OnRefreshListener2<ViewPager>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ViewPager> refreshView) {
						gvFlag = 0;
						gvFlag++;
						slideRightCreateView(gvFlag);
						mPullToRefreshViewPager.onRefreshComplete();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ViewPager> refreshView) {
						gvFlag = 0;
						gvFlag++;
						slideLeftCreateView(gvFlag);
						mPullToRefreshViewPager.onRefreshComplete();

					}
				});
		mViewPager.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				@SuppressWarnings("unused")
				ViewPager child = (ViewPager) v;
				return false;
			}
		});
	}

	private void findView() {
		mCircleBar = (CircleBar) mBaseView.findViewById(R.id.travel_circle);
		mRatingBar = (RatingBar) mBaseView.findViewById(R.id.travel_ratingBar);
		mTravelMonth = (TextView) mBaseView
				.findViewById(R.id.tv_travel_head_month);
		mCircleBar.setMaxstepnumber(100);
		mCircleBar.setColor(getResources().getColor(R.color.circel_bar_cl));
		// The label starts from the starting date's month; later updates take the month of the
		// selected column, because a week that spans two months shows both.
		mTravelMonth.setText(month_c + "月");
		gestureDetector = new GestureDetector(mContext, new GestureListener());
		// 实现VIewFlipper切换
		mflipper = (ViewFlipper) mBaseView.findViewById(R.id.journey_flipper_tab);
		DebugLog.i("day Week:" + currentWeek);
		dateAdapter = new DateAdapter(mContext, this.getResources(),
				currentYear, currentMonth, currentWeek, currentNum,
				selectPostion, currentWeek == 1 ? true : false);

		addGridView();
		dayNumbers = dateAdapter.getDateManager().getDayNumbers();
		mScores = dateAdapter.getmScores();
		gridView.setAdapter(dateAdapter);
		// 将系统的时间选中
		if (selectDate.equals("")) {
			selectPostion = dateAdapter.getDateManager().getTodayPosition();
		} else {
			// 将传入的时间选中
			String[] destString = selectDate.split("-");
			int daySize = dayNumbers.length;
			for (int i = 0; i < daySize; i++) {
				if (destString[2].equals(dayNumbers[i])) {
					selectPostion = i;
				}
			}
		}
		selectTab(selectPostion);
		// Replaces the touch listener set in addGridView; both forward events to the gesture
		// detector so flings change the week.
		gridView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});
		mRatingBar.setVisibility(View.INVISIBLE);
		// The first grid sits at child 0; each slide adds the next grid and then removes child 0,
		// so the flipper ends up holding a single grid again.
		mflipper.addView(gridView, 0);
	}

	/**
	 * 设置选中的日期
	 * 
	 * @param postion
	 */
	private void selectTab(int postion) {
		// Only marks the column; callers that also need the header or pager in step call
		// updateHeadView and setCurrentItem themselves.
		dateAdapter.setSeclection(postion);
		dateAdapter.notifyDataSetChanged();
	}

	@SuppressWarnings("deprecation")
	private void addGridView() {
		LayoutParams params = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		gridView = new GridView(mContext);
		// Seven columns, one per weekday, giving one row for the week held in dayNumbers.
		gridView.setNumColumns(7);
		gridView.setGravity(Gravity.CENTER_VERTICAL);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setVerticalSpacing(1);
		gridView.setHorizontalSpacing(1);
		gridView.setOnTouchListener(new OnTouchListener() {
			// 将gridview中的触摸事件回传给gestureDetector
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int posX = 0;
				int posY = 0;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					posX = (int) event.getX();
					posY = (int) event.getY();
				}
				if (MotionEvent.ACTION_MOVE == event.getAction()) {
					int wX = (int) event.getX() - posX;
					int wY = (int) event.getY() - posY;
					int cX = (int) event.getX(); // 鼠标实时前进X轴的距离
					int cY = (int) event.getY(); // 鼠标实时前进Y轴的距离
				}
				// Returning the detector's result lets a recognised fling consume the event; other
				// touches still reach the item click listener.
				return gestureDetector.onTouchEvent(event);
			}
		});

		gridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Keeps the score header, the pager page, the selected column and the month label
				// in step with the tapped column.
				updateHeadView(position);
				mViewPager.setCurrentItem(position);
				DebugLog.i(" day:" + dayNumbers[position]);
				selectPostion = position;
				dateAdapter.setSeclection(position);
				dateAdapter.notifyDataSetChanged();
				mTravelMonth.setText(dateAdapter.getDateManager()
						.getCurrentMonth(selectPostion)
						+ "月");
			}
		});
		gridView.setLayoutParams(params);
	}

	/** 获取当前的日期 year-month-day **/
	private void initCurrenDate() {
		Date date = new Date();
		// Pattern M and d give no leading zeros, so splitting on "-" yields plain numbers for
		// parseInt.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
		currentDate = sdf.format(date); // currentDate
		year_c = Integer.parseInt(currentDate.split("-")[0]);
		month_c = Integer.parseInt(currentDate.split("-")[1]);
		day_c = Integer.parseInt(currentDate.split("-")[2]);
		// current Date
		currentYear = year_c;
		currentMonth = month_c;
		currentDay = day_c;

		sc = new SpecialCalendar();
		getCalendar(year_c, month_c);
		week_num = getWeeksOfMonth();
		currentNum = week_num;
		// Finds the month row of day_c. Except when dayOfWeek is 7, the first row holds 7 -
		// dayOfWeek days of this month. Example: dayOfWeek 3 gives 4 days; day 10 leaves 6, 6 % 7
		// != 0, so 6 / 7 + 2 = row 2; day 11 leaves 7, so 7 / 7 + 1 = row 2; day 12 leaves 8,
		// giving row 3. With dayOfWeek 7, day 10 gives 10 / 7 + 1 = row 2.
		if (dayOfWeek == 7) {
			week_c = day_c / 7 + 1;
		} else {
			if (day_c <= 7 - dayOfWeek) {
				week_c = 1;
			} else if ((day_c - (7 - dayOfWeek)) % 7 == 0) {
				week_c = (day_c - (7 - dayOfWeek)) / 7 + 1;
			} else {
				week_c = (day_c - (7 - dayOfWeek)) / 7 + 2;
			}
		}
		// current week
		currentWeek = week_c;
		getCurrent();
	}

	/**
	 * Same steps as initCurrenDate() but starts from a passed "year-month-day" string instead of
	 * today.
	 */
	private void initCurrenDate(String date) {
		year_c = Integer.parseInt(date.split("-")[0]);
		month_c = Integer.parseInt(date.split("-")[1]);
		day_c = Integer.parseInt(date.split("-")[2]);
		currentYear = year_c;
		currentMonth = month_c;
		currentDay = day_c;

		sc = new SpecialCalendar();
		getCalendar(year_c, month_c);
		week_num = getWeeksOfMonth();
		currentNum = week_num;
		if (dayOfWeek == 7) {
			week_c = day_c / 7 + 1;
		} else {
			if (day_c <= 7 - dayOfWeek) {
				week_c = 1;
			} else if ((day_c - (7 - dayOfWeek)) % 7 == 0) {
				week_c = (day_c - (7 - dayOfWeek)) / 7 + 1;
			} else {
				week_c = (day_c - (7 - dayOfWeek)) / 7 + 2;
			}
		}
		currentWeek = week_c;
		getCurrent();
	}

	/**
	 * load leap year, day count and first weekday of the given month
	 * 
	 * @param year
	 * @param month
	 */
	public void getCalendar(int year, int month) {
		// Fills isLeapyear, daysOfMonth and dayOfWeek, which getWeeksOfMonth() and the row
		// calculation read afterwards, so this call must come first.
		isLeapyear = sc.isLeapYear(year); // isLeap year
		daysOfMonth = sc.getDaysOfMonth(isLeapyear, month); // total day in this
															// month
		dayOfWeek = sc.getWeekdayOfMonth(year, month); // weekday of the first
														// day of this month

	}

	/**
	 * get week count of some month
	 * 
	 * @return week count of current calendar
	 */
	public int getWeeksOfMonth() {
		// the days before the first day of the month are added so that the
		// total can be divided into whole weeks
		int preMonthRelax = 0; // 前一个月有多少天
		// dayOfWeek counts the leading cells taken by the previous month, except 7, which adds
		// none. Example: 31 days with dayOfWeek 3 gives 34 cells, 34 % 7 = 6, so 34 / 7 + 1 = 5
		// rows; 28 days with dayOfWeek 7 gives exactly 4 rows.
		if (dayOfWeek != 7) {
			preMonthRelax = dayOfWeek;
		}
		DebugLog.i("day dayOfWeek :" + dayOfWeek);
		DebugLog.i("day daysOfMonth :" + daysOfMonth);
		DebugLog.i("day daysof/7 :" + (daysOfMonth + preMonthRelax) % 7);
		if ((daysOfMonth + preMonthRelax) % 7 == 0) {
			weeksOfMonth = (daysOfMonth + preMonthRelax) / 7;
			DebugLog.i("day weeksOfMonth :" + weeksOfMonth);
		} else {
			weeksOfMonth = (daysOfMonth + preMonthRelax) / 7 + 1;
			DebugLog.i("day weeksOfMonth :" + weeksOfMonth);
		}
		return weeksOfMonth;
	}

	/**
	 * some month week count
	 * 
	 * @param year
	 * @param month
	 * @return
	 */
	public int getWeeksOfMonth(int year, int month) {
		// Same row count as the no-argument version, but for any month, without touching
		// daysOfMonth or dayOfWeek; it does overwrite the shared weeksOfMonth field.
		int preMonthRelax = 0;// 前一个月有多少天
		int dayFirst = getWhichDayOfWeek(year, month);
		int days = sc.getDaysOfMonth(sc.isLeapYear(year), month);
		if (dayFirst != 7) {
			preMonthRelax = dayFirst;
		}
		if ((days + preMonthRelax) % 7 == 0) {
			weeksOfMonth = (days + preMonthRelax) / 7;
		} else {
			weeksOfMonth = (days + preMonthRelax) / 7 + 1;
		}
		return weeksOfMonth;
	}

	/**
	 * 获取某个月的1号是周几
	 * 
	 * @param year
	 * @param month
	 * @return
	 */
	public int getWhichDayOfWeek(int year, int month) {
		int dayOfWeek = sc.getWeekdayOfMonth(year, month);
		return dayOfWeek;
	}

	/**
	 * get current week : year month week
	 */
	public void getCurrent() {
		// Past the last row, move to the next month's first row; December rolls to January of the
		// next year.
		if (currentWeek > currentNum) {
			if (currentMonth + 1 <= 12) {
				currentMonth++;
			} else {
				currentMonth = 1;
				currentYear++;
			}
			currentWeek = 1;// current week
			currentNum = getWeeksOfMonth(currentYear, currentMonth);
		} else if (currentWeek == currentNum) {
			// On the last row, unless the month's last day has weekday value 6, the row is shared
			// with the next month and is shown as that month's row 1 instead.
			if (getLastDayOfWeek(currentYear, currentMonth) != 6) {
				if (currentMonth + 1 <= 12) {
					currentMonth++;
				} else {
					currentMonth = 1;
					currentYear++;
				}
				currentWeek = 1;// current week
				currentNum = getWeeksOfMonth(currentYear, currentMonth);
			}
		} else if (currentWeek < 1) {
			DebugLog.i("day   ====>" + currentYear + "-" + currentMonth);
			if (currentMonth - 1 >= 1) {
				currentMonth--;
			} else {
				currentMonth = 12;
				currentYear--;
			}
			currentNum = getWeeksOfMonth(currentYear, currentMonth);
			getWeeksOfMonth(currentYear, currentMonth - 1);
			int nextNum;
			nextNum = getWeeksOfMonth(currentYear, currentMonth + 1);

			DebugLog.i("day currentNum-->:" + currentNum + ", nextNum"
					+ nextNum + ", ====>" + currentYear + "-" + currentMonth);
			if (currentMonth == 2 && currentNum == 4) {
				currentWeek = currentNum;
			} else {
				currentWeek = currentNum - 1;
			}
		}
	}

	/**
	 * Weekday value of the last day of the month; getCurrent compares it with 6.
	 */
	public int getLastDayOfWeek(int year, int month) {
		return sc
				.getWeekDayOfLastMonth(year, month,
						sc.getDaysOfMonth(sc.isLeapYear(year), month));
	}

	// 监控ViewPager
	public OnPageChangeListener pageListener = new OnPageChangeListener() {
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			// Swiping the day pages moves the header score and the grid selection along with them.
			mViewPager.setCurrentItem(position);
			updateHeadView(position);
			selectTab(position);
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};

	class GestureListener implements OnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {

		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {

		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			gvFlag = 0;
			// A horizontal fling travelling more than 120 px changes the week. Example: from x =
			// 400 to x = 250 is +150, so leftward, and the next week is shown; from 250 to 400 is
			// -150, and the previous week is shown. Shorter flings return false and are not
			// consumed.
			if (e1.getX() - e2.getX() > 120) {
				MobclickAgent.onEvent(mActivity, "way_week_left");
				gvFlag += 1;
				slideLeftCreateView(gvFlag);// change time
				return true;
			} else if (e1.getX() - e2.getX() < -120) {
				MobclickAgent.onEvent(mActivity, "way_week_right");
				gvFlag += 1;
				slideRightCreateView(gvFlag);// change time
				return true;
			}
			return false;
		}
	}

	// 定义ViewFlipper创建视图
	private void slideLeftCreateView(int gvFlag) {
		// Advance one row, normalise across month and year with getCurrent, then build an adapter
		// for the new week that keeps the same column selected, so the same weekday stays
		// highlighted.
		addGridView();
		DebugLog.i("day Week++1:" + currentWeek);
		currentWeek++;
		getCurrent();
		DebugLog.i("day Week++:" + currentWeek);
		dateAdapter = new DateAdapter(mContext, this.getResources(),
				currentYear, currentMonth, currentWeek, currentNum,
				selectPostion, currentWeek == 1 ? true : false);
		dayNumbers = dateAdapter.getDateManager().getDayNumbers();
		mScores = dateAdapter.getmScores();
		gridView.setAdapter(dateAdapter);
		mTravelMonth.setText(dateAdapter.getDateManager().getCurrentMonth(
				selectPostion)
				+ "月");
		// Placed after the grid on screen so showNext slides it in from the right; removeViewAt(0)
		// then drops the old grid.
		mflipper.addView(gridView, gvFlag);
		dateAdapter.setSeclection(selectPostion);
		mViewPager.setCurrentItem(selectPostion);
		mflipper.setInAnimation(AnimationUtils.loadAnimation(mContext,
				R.anim.push_left_in));
		mflipper.setOutAnimation(AnimationUtils.loadAnimation(mContext,
				R.anim.push_left_out));
		mflipper.showNext();
		mflipper.removeViewAt(0);
		// The week's trips are reloaded each time, and refreshViewPage rebuilds the pages for it.
		getTravelsData();
	}

	private void slideRightCreateView(int gvFlag) {
		addGridView();
		DebugLog.i("day Week--1:" + currentWeek);
		// Mirror of slideLeftCreateView for the previous week, with right-hand animations and
		// showPrevious.
		currentWeek--;
		getCurrent();
		DebugLog.i("day Week--:" + currentWeek);
		dateAdapter = new DateAdapter(mContext, this.getResources(),
				currentYear, currentMonth, currentWeek, currentNum,
				selectPostion, currentWeek == 1 ? true : false);
		dayNumbers = dateAdapter.getDateManager().getDayNumbers();
		mScores = dateAdapter.getmScores();
		gridView.setAdapter(dateAdapter);
		mTravelMonth.setText(dateAdapter.getDateManager().getCurrentMonth(
				selectPostion)
				+ "月");
		mflipper.addView(gridView, gvFlag);
		dateAdapter.setSeclection(selectPostion);
		mflipper.setInAnimation(AnimationUtils.loadAnimation(mContext,
				R.anim.push_right_in));
		mflipper.setOutAnimation(AnimationUtils.loadAnimation(mContext,
				R.anim.push_right_out));
		mflipper.showPrevious();
		mflipper.removeViewAt(0);
		getTravelsData();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Needs gestureDetector, which is only created in findView.
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * 获取当前这一周的所有行程
	 */
	private synchronized void getTravelsData() {
		// Builds the start and end dates (year-MM-DD, days zero-padded, so "3" becomes "03") from
		// the first and last shown columns.
		String year = dateAdapter.getDateManager().getCurrentYear(
				selectPostion)
				+ "";
		int day0 = Integer.valueOf(dayNumbers[0]);
		int day6 = Integer.valueOf(dayNumbers[6]);
		String startDay = (dayNumbers[0].length() == 1) ? "0" + dayNumbers[0]
				: dayNumbers[0];
		String endDay = (dayNumbers[6].length() == 1) ? "0" + dayNumbers[6]
				: dayNumbers[6];
		DebugLog.i("dayNumBers:" + dayNumbers[0] + " " + dayNumbers[1] + " "
				+ dayNumbers[2] + " " + dayNumbers[3] + "  " + dayNumbers[4]
				+ " " + dayNumbers[5] + " " + dayNumbers[6]);
		String starMonth, endMonth;
		String endYear = year;
		int currentDay = Integer.valueOf(dayNumbers[selectPostion]);
		int selectMonth = dateAdapter.getDateManager()
				.getCurrentMonth(selectPostion);
		// A first day larger than the last day means the week crosses a month edge. A selected day
		// above 10 is taken to be in the earlier month, so the end month is the next one;
		// otherwise the selected day is in the later month and the start month is the previous
		// one. Example: columns 29..4 with day 29 selected in month 12 give start year-12-29 and
		// end (year+1)-01-04.
		if (day0 > day6) {
			// 这一周跨月，开始时间和结束时间不在同一个月
			if (currentDay > 10) {
				starMonth = String.format("%02d", selectMonth);
				if (selectMonth == 12) {
					endMonth = "01";
					endYear = (Integer.parseInt(year) + 1) + "";
				} else {
					endMonth = String.format("%02d", selectMonth + 1);
				}
			} else {
				if (selectMonth == 1) {
					starMonth = "12";
					year = (Integer.parseInt(year) - 1) + "";
				} else {
					starMonth = String.format("%02d", selectMonth - 1);
				}
				endMonth = String.format("%02d", selectMonth);
			}
		} else {
			// For a week inside one month, both ends use currentMonth.
			starMonth = String.format("%02d", currentMonth);
			endMonth = String.format("%02d", currentMonth);

		}
		String starTime = year + "-" + starMonth + "-" + startDay;
		String endTime = endYear + "-" + endMonth + "-" + endDay;
		String imei = userEntity.getVEHICLE_DATA();
		// No request is sent, and no progress dialog is shown, when the user has no vehicle value.
		if (!StringUtil.isNullOrEmpty(imei)) {
			startProgressDialog("正在加载...");
			getTravelsData(imei, starTime, endTime);
		}

	}

	/**
	 * 网络请求
	 * 
	 * @param imei
	 * @param startTime
	 * @param endTime
	 *            网络请求
	 */
	private synchronized void getTravelsData(String imei, String startTime,
			String endTime) {
		String url = "http://app1.service.example/CarcareService/travels/getalltravels2";
		// Starts from the shared base parameters from UserManager and adds the vehicle value and
		// the date range.
		Map<String, String> params = UserManager.getSingleton().getBaseParams();
		params.put("imei", imei);
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		DebugLog.i("imei:" + imei + ",startTime:" + startTime + " , endTime:"
				+ endTime);
		VolleyRequest
				.getInstance()
				.newGsonRequest(Method.POST, url, TravelsEntity.class,
						new Listener<TravelsEntity>() {

							@Override
							public void onResponse(TravelsEntity travelsEntity) {
								int errFlag = travelsEntity.getErrFlag();
								DebugLog.i(" travelsEntity:" + travelsEntity);
								String errMsg = travelsEntity.getErrMsg();
								// Only this flag value counts as success; every branch, including
								// the network error branch below, closes the progress dialog that
								// the caller opened.
								if (ErrConstant.ERR_FLAG_ONE_CODE == errFlag) {
									DebugLog.i("getTravelsData: "
											+ travelsEntity.toString());
									weekDate = travelsEntity.getInfo_list();
									refreshViewPage(weekDate);
									stopProgressDialog();
								} else {
									stopProgressDialog();
									ToastUtil.showShort(mContext, "获取失败！");
									LogUtil.log(Log.INFO, "errMsg:" + errMsg);
								}
							}
						}, new ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								ToastUtil.showShort(mActivity, VolleyErrorHelper.getMessage(error, mActivity));
								stopProgressDialog();
							}
						}, params);

	}

	/**
	 * viewPager适配器绑定
	 * 
	 * @param weekDate
	 */
	private void refreshViewPage(TreeMap<String, TravelsListEntity> weekDate) {
		// Seven empty pages come first, so the pager always has one page per column even on days
		// without trips.
		fragments.clear();
		int i = 0;
		for (i = 0; i < 7; i++) {
			TravelsDataFragement datafragment = new TravelsDataFragement();
			Bundle data = new Bundle();
			datafragment.setArguments(data);
			fragments.add(datafragment);
		}
		if (!weekDate.isEmpty()) {
			for (i = 0; i < 7; i++) {
				for (Map.Entry<String, TravelsListEntity> entry : weekDate
						.entrySet()) {
					int keyLength = entry.getKey().length();
					// Matches each response entry to a column by the last two characters of its
					// key against that column's day number.
					String date = entry.getKey().substring(keyLength - 2,
							keyLength);
					DebugLog.i("TravelsFragment dayNumbers[" + i + "]-->"
							+ dayNumbers[i] + ", date:" + date);
					if (dayNumbers[i].equals(date)) {
						Bundle data = new Bundle();
						ArrayList<CurrentInfo> currentInfo = entry.getValue()
								.getCurrentInfo();
						TravelsDataFragement datafragment = new TravelsDataFragement();
						data.putSerializable(KEY_BUNDLE_DATA, currentInfo);
						datafragment.setArguments(data);
						DebugLog.i("TravelsFragment mScores:"
								+ entry.getValue().getCurrent_mark() + "  "
								+ date + "==>" + currentInfo);

						// Writes the day's score into mScores at the column index so the grid and
						// header can show it.
						mScores.set(i, String.valueOf(entry.getValue()
								.getCurrent_mark()));
						fragments.set(i, datafragment);
					}
				}
			}
		}
		dateAdapter.notifyDataSetChanged();
		if (null != mViewPager) {
			// The pager is told to reload its pages, then brought back to the selected column.
			mPagerAdapetr.notifyDataSetChanged();
			mViewPager.setCurrentItem(selectPostion);
		}
		updateHeadView(selectPostion);
	}

	/**
	 * 更新日历头部分数和星级
	 * 
	 * @param position
	 */
	private void updateHeadView(int position) {
		String score = dateAdapter.getmScores().get(position);
		// This marker string means there is no score: the circle is reset and the stars are
		// hidden. Any other value must be numeric or Integer.valueOf throws.
		if ("暂无".equals(score)) {
			mCircleBar.update(0, 1000);
			mRatingBar.setVisibility(View.INVISIBLE);
		} else {
			mRatingBar.setVisibility(View.VISIBLE);
			int intScore = Integer.valueOf(score);
			// Stars by score: 100 gives 5, 90-99 gives 4, 80-89 gives 3, 70-79 gives 2, 1-69 gives
			// 1, and 0 or less hides the rating bar. The circle still shows the score.
			if (intScore == 100) {
				mRatingBar.setNumStars(5);
			} else if (intScore >= 90) {
				mRatingBar.setNumStars(4);
			} else if (intScore >= 80) {
				mRatingBar.setNumStars(3);
			} else if (intScore >= 70) {
				mRatingBar.setNumStars(2);
			} else if (intScore > 0) {
				mRatingBar.setNumStars(1);
			} else
				mRatingBar.setVisibility(View.INVISIBLE);
			mCircleBar.update(Integer.valueOf(score), 1000);
		}
	}

	/** test Interface **/
	private void testInterface(String imei, String startTime, String endTime) {
		String url = "http://app1.service.example/CarcareService/travels/getalltravels2";
		Map<String, String> params = new HashMap<String, String>();
		params.put("imei", imei);
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		VolleyRequest.getInstance().newStringRequest(Method.POST, url,
				new Listener<String>() {

					@Override
					public void onResponse(String response) {
						LogUtil.log(Log.INFO, "getTravelsData------->>: "
								+ response);
					}
				}, new HttpErrListener(mContext), params);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		DebugLog.i("------->onDestroyView()");
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		DebugLog.i("------->onDestroyView()");
	}
}
