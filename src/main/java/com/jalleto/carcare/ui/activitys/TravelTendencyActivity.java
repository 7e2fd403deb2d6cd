/*
 * Fetches a driving report for the logged-in user's vehicle and shows it as four trend rows:
 * mileage, fuel cost, score and fuel used per 100 km. onCreate builds the views, binds the period
 * buttons and posts a month request (period type 2), whose reply goes to TravelTendencyCallback
 * together with the period type. showStatistics and showFilteredStatistics each parse report
 * dates, sum and average the entries, fill four TeavelStatisticsEntity rows and hand them to a new
 * TendencyListAdapter, or show the no-data layout when the list is empty. They share
 * currentMonthData and monthDayCount. These are filled only when showStatistics runs with type 2,
 * so showFilteredStatistics depends on that call having happened first.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.TendencyListAdapter;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.entity.tendency.TeavelStatisticsEntity;
import com.jalleto.carcare.entity.tendency.TendencyDataEntity;
import com.jalleto.carcare.entity.tendency.TendencyEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DateTool;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.jalleto.carcare.ui.widgets.click.ClickGuard;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements OnClickListener only for the title bar's back button; the three period buttons use
 * their own listener objects.
 */
public class TravelTendencyActivity extends BaseActivity implements
		OnClickListener {

	private TitleBarView titleBar;
	private ListView listView;
	private TendencyListAdapter statisticsAdapter;
	Button weekButton, monthButton, yearButton;
	String currentDate;
	UserEntity userEntity;
	Context context = TravelTendencyActivity.this;
	/**
	 * Rebuilt on every display as mileage, fuel cost, score and fuel-rate rows, in that order, and
	 * passed to a fresh adapter.
	 */
	private List<TeavelStatisticsEntity> statisticsList;
	private TeavelStatisticsEntity mileageStatistics, fuelStatistics,
			scoreStatistics, fuelRateStatistics;
	private LinearLayout noDataLayout;
	/**
	 * Number of entries counted into currentMonthData by summarizeCurrentMonth.
	 * showFilteredStatistics divides the summed score by it and adds it to the day count used for
	 * the mileage and fuel-cost averages.
	 */
	private int monthDayCount;

	/**
	 * Each period listener is built with a reference to this activity during field initialization,
	 * before onCreate has created any views.
	 */
	private OnClickListener weekClickListener = new TravelWeekClickListener(this);
	private OnClickListener monthClickListener = new TravelMonthClickListener(this);
	private OnClickListener yearClickListener = new TravelYearClickListener(this);

	/**
	 * 获取统计周期的单位
	 */
	private String getPeriodUnit(int type) {
		// Type 1 gives the year character, 2 the month character and 3 the week character; any
		// other type yields an empty prefix, so the label starts directly with the total text.
		String periodunit = "";

		switch (type) {
		case 1:
			periodunit = "年";
			break;
		case 2:
			periodunit = "月";
			break;
		case 3:
			periodunit = "周";
			break;
		default:
			break;
		}

		return periodunit;
	}

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.tendnecy_title_bar);
		// Shows the left and right title buttons, but only the left one gets a listener here.
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setTitleText(R.string.tendency_titile);
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnRightWithSrc(R.drawable.share_icon);
		titleBar.setBtnLeftOnclickListener(this);
		noDataLayout = (LinearLayout) findViewById(R.id.ll_tendency_no_data_root);
		listView = (ListView) findViewById(R.id.journecy_list);
		weekButton = (Button) findViewById(R.id.week);
		monthButton = (Button) findViewById(R.id.month);
		yearButton = (Button) findViewById(R.id.year);
		weekButton.setEnabled(true);
		// The month button starts disabled, matching the month period (type 2) that onCreate
		// requests first.
		monthButton.setEnabled(false);
		yearButton.setEnabled(true);
	}

	/**
	 * 展示统计数据
	 */
	final void showStatistics(TendencyEntity statisticsEntity, final int peroidType) {

		// An empty or missing info list falls through to the no-data layout instead of building
		// rows.
		if (statisticsEntity != null
				&& statisticsEntity.getInfolist().size() > 0) {
			// The first entry's driving day count is the divisor for every average below, not the
			// number of entries.
			int daycount = statisticsEntity.getInfolist().get(0)
					.getDriving_daycount();
			int sumMileage = 0;
			double sumFuel = 0.0;
			double sumFuelPrice = 0.0, sumScore = 0.0;
			mileageStatistics = new TeavelStatisticsEntity();
			fuelStatistics = new TeavelStatisticsEntity();
			scoreStatistics = new TeavelStatisticsEntity();
			fuelRateStatistics = new TeavelStatisticsEntity();
			String[] yearOfDateTemp = new String[statisticsEntity.getInfolist()
					.size()], monthOfDateTemp = new String[statisticsEntity
					.getInfolist().size()], dayOfDateTemp = new String[statisticsEntity
					.getInfolist().size()];
			String[] mileageValue2Control = new String[statisticsEntity
					.getInfolist().size()];
			String[] mileageFuelValue2Control = new String[statisticsEntity
					.getInfolist().size()];
			String[] mileageScoreValue2Control = new String[statisticsEntity
					.getInfolist().size()];
			String[] mileageFuelRateValue2Control = new String[statisticsEntity
					.getInfolist().size()];
			int i = 0, scoreDay = 0, mileageAvgDay = 0, fuelAvgDay = 0, fuelRateDay = 0;
			// The month summary has to be rebuilt from this reply before showFilteredStatistics
			// can append it, and resetting first stops sums from earlier replies from carrying
			// over.
			if (2 == peroidType) {
				resetCurrentMonth();
				summarizeCurrentMonth(statisticsEntity);
			}
			for (TendencyDataEntity info : statisticsEntity.getInfolist()) {
				sumMileage += info.getTotalmiles();
				sumFuelPrice += info.getFuelprice();
				sumScore += info.getAvgmark();
				sumFuel += info.getTotalfuel();
				// Assumes report_date has a four-digit year first, the month between the first and
				// last dash, and the day after the last dash.
				String year = info.getReport_date().substring(0, 4);
				String month = info.getReport_date().substring(
						info.getReport_date().indexOf("-") + 1,
						info.getReport_date().lastIndexOf("-"));
				String dayTime = info.getReport_date().substring(
						info.getReport_date().lastIndexOf("-") + 1);
				yearOfDateTemp[i] = year;
				monthOfDateTemp[i] = month;
				dayOfDateTemp[i] = dayTime;
				mileageValue2Control[i] = info.getTotalmiles() + "";
				// Days with no mileage still get a graph point, but they are not counted as active
				// days.
				if (info.getTotalmiles() != 0) {
					mileageAvgDay++;
				}
				mileageFuelValue2Control[i] = String.format("%.1f",
						info.getFuelprice());
				if (0 != info.getFuelprice()) {
					fuelAvgDay++;
				}
				mileageScoreValue2Control[i] = info.getAvgmark() + "";
				if (info.getAvgmark() != 0) {
					scoreDay++;
				}
				int fuelRate = 0;
				if (info.getTotalmiles() != 0) {
					DebugLog.i("tester" + info.getTotalfuel() + "----"
							+ info.getTotalmiles());
					// The per-entry rate is fuel over distance times 100, truncated to an int; for
					// example, 6.5 over 80 gives 8.125, which is shown as 8.
					fuelRate = (int) ((info.getTotalfuel() / info
							.getTotalmiles()) * 100);
					DebugLog.i("tester" + fuelRate);
				}
				mileageFuelRateValue2Control[i] = String.valueOf(fuelRate);
				if (0 != info.getTotalfuel()) {
					fuelRateDay++;
				}
				i++;

			}
			// Only the first graph label carries month and day suffixes, so the axis starts with a
			// full date and the later points show just the day.
			dayOfDateTemp[0] = monthOfDateTemp[0] + "月" + dayOfDateTemp[0] + "日";
			// For example, a total of 250 over a day count of 3 gives 83.33, which rounds up to 84
			// and displays as 84.0; with no active days the raw sum is shown instead.
			double avgMileage = mileageAvgDay == 0 ? sumMileage : Math
					.ceil(((double) sumMileage / daycount));
			double avgMileageFuel = fuelAvgDay == 0 ? sumFuelPrice
					: (sumFuelPrice / daycount);
			double avgMileageScore = scoreDay == 0 ? sumScore
					: (sumScore / daycount);
			// The overall rate uses the summed fuel over the summed distance, not the average of
			// the per-entry truncated rates.
			double avgMileageFuelRate = fuelRateDay == 0 ? sumFuel
					: (sumFuel / sumMileage) * 100;
			String sumMileageValue = String.format("%.1f", avgMileage);
			String sumFuelValue = String.format("%.1f", avgMileageFuel);
			String sumScoreValue = String.format("%.0f", avgMileageScore);
			String sumFuelRateValue = String.format("%.1f", avgMileageFuelRate);

			// 填充数据
			mileageStatistics.setTypeView("里程");
			mileageStatistics.setDayMileage(getDayUnit(peroidType) + "均里程:"
					+ sumMileageValue + "(公里)");
			mileageStatistics.setMileageType(getPeriodUnit(peroidType) + "总里程"
					+ "(公里)");
			mileageStatistics.setMileageNumber(sumMileage + "");
			mileageStatistics.setGraphDate(dayOfDateTemp);
			mileageStatistics.setGraphValue(mileageValue2Control);

			fuelStatistics.setTypeView("油费");
			fuelStatistics.setDayMileage(getDayUnit(peroidType) + "均油费:"
					+ sumFuelValue + "(元)");
			fuelStatistics.setMileageType(getPeriodUnit(peroidType) + "总油费"
					+ "(元)");
			// Unlike the mileage total, the fuel-cost total is formatted to one decimal place.
			fuelStatistics.setMileageNumber(String.format("%.1f", sumFuelPrice));
			fuelStatistics.setGraphDate(dayOfDateTemp);
			fuelStatistics.setGraphValue(mileageFuelValue2Control);

			scoreStatistics.setTypeView("得分");
			scoreStatistics.setDayMileage(getDayUnit(peroidType) + "均得分:"
					+ sumScoreValue + "(分)");
			// The score and fuel-rate rows leave the total label and number empty because a period
			// total does not apply to them.
			scoreStatistics.setMileageType("");
			scoreStatistics.setMileageNumber("");
			scoreStatistics.setGraphDate(dayOfDateTemp);
			scoreStatistics.setGraphValue(mileageScoreValue2Control);

			fuelRateStatistics.setTypeView("百公里油耗");
			fuelRateStatistics.setDayMileage(getDayUnit(peroidType) + "均油耗:"
					+ sumFuelRateValue + "(升)");
			fuelRateStatistics.setMileageType("");
			fuelRateStatistics.setMileageNumber("");
			fuelRateStatistics.setGraphDate(dayOfDateTemp);
			fuelRateStatistics.setGraphValue(mileageFuelRateValue2Control);

			statisticsList = new ArrayList<TeavelStatisticsEntity>();
			statisticsList.add(mileageStatistics);
			statisticsList.add(fuelStatistics);
			statisticsList.add(scoreStatistics);
			statisticsList.add(fuelRateStatistics);
			statisticsAdapter = new TendencyListAdapter(
					TravelTendencyActivity.this, statisticsList);
			listView.setAdapter(statisticsAdapter);
			noDataLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			noDataLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}

	}

	final void requestTendencyReport(String vehicle_id, String currentDate,
			int peroidType) {
		// Shows the loading indicator before the asynchronous POST, so the callback side is left
		// to handle dismissing it.
		showLoading("正在加载...");
		// The session map supplies the userid and session values. The vehicle id goes out under
		// the imei key and the period type under flag.
		Map<String, String> params = UserSession.getInstance()
				.getSessionParams();
		RequestParams map = new RequestParams();
		map.a("userid", params.get("userid"));
		map.a("session", params.get("session"));
		map.a("imei", vehicle_id);
		map.a("time", currentDate);
		map.a("flag", peroidType + "");
		new HttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://app1.report-service.example/CarcareService/report/getReport", map,
						new TravelTendencyCallback(this, peroidType));
	}

	/**
	 * 获取均值标签前的单位
	 */
	private String getDayUnit(int type) {
		// All three known period types give the same day character, so every average label reads
		// as a per-day value; unknown types give an empty prefix.
		String daunit = "";
		switch (type) {
		case 1:
			daunit = "日";
			break;
		case 2:
			daunit = "日";
			break;
		case 3:
			daunit = "日";
			break;
		default:
			break;
		}
		return daunit;
	}

	private void bindClickListeners() {
		monthButton.setOnClickListener(monthClickListener);
		weekButton.setOnClickListener(weekClickListener);
		yearButton.setOnClickListener(yearClickListener);
	}

	/**
	 * Same row-building as showStatistics, but for a multi-period reply. It adds the current
	 * month's summary, keeps entries in the first entry's year, averages the score only over
	 * scored entries, and uses month labels for type 1.
	 */
	final void showFilteredStatistics(TendencyEntity statisticsEntity, int type) {

		if (statisticsEntity != null
				&& statisticsEntity.getInfolist().size() > 0) {
			int daycount = statisticsEntity.getInfolist().get(0)
					.getDriving_daycount();
			List<TendencyDataEntity> infoList = statisticsEntity.getInfolist();
			// 追加本月的汇总数据
			if (currentMonthData.getTotalmiles() != 0) {
				currentMonthData
						.setAvgmark(currentMonthData.getAvgmark()
								/ monthDayCount);
				DebugLog.i("TravelTendencyActivity mCurrentMonth=" + currentMonthData);
				infoList.add(currentMonthData);
			}
			int size = infoList.size();
			// 去掉与前一项年份不同的记录
			String preYear = "";
			// Each entry up to the second-to-last is compared with the previous entry's year, and
			// the first entry whose year differs is removed. The last entry, which may be the
			// appended month summary, is never checked.
			for (int i = 0; i < size - 1; i++) {
				String year = infoList.get(i).getReport_date()
						.substring(0, 4);
				if (!preYear.equals("") && !year.equals(preYear)) {
					infoList.remove(i);
				}
				preYear = year;
			}

			// Collects entries with a nonzero score; its size becomes the divisor for the average
			// score, so for scores 80, 0 and 90 the average is 170 / 2 = 85.
			List<TendencyDataEntity> scoredInfoList = new ArrayList<TendencyDataEntity>();
			for (int i = 0; i < infoList.size(); i++) {
				TendencyDataEntity infoEntity = infoList.get(i);
				if (infoEntity.getAvgmark() != 0) {
					scoredInfoList.add(infoEntity);
					DebugLog.i("sumScore" + infoList.get(i));
				}

			}
			mileageStatistics = new TeavelStatisticsEntity();
			fuelStatistics = new TeavelStatisticsEntity();
			scoreStatistics = new TeavelStatisticsEntity();
			fuelRateStatistics = new TeavelStatisticsEntity();
			String[] yearOfDateTemp = new String[infoList.size()], monthOfDateTemp = new String[infoList
					.size()], dayOfDateTemp = new String[infoList.size()];
			String[] mileageValue2Control = new String[infoList.size()];
			String[] mileageFuelValue2Control = new String[infoList.size()];
			String[] mileageScoreValue2Control = new String[infoList.size()];
			String[] mileageFuelRateValue2Control = new String[infoList.size()];

			int sumMileage = 0, mileageAvgDay = 0, fuelAvgDay = 0, scoreDay = 0, fuelRateDay = 0;
			double sumFuelPrice = 0.0, sumScore = 0.0, sumfuel = 0;
			DebugLog.i("infolist2---------->" + infoList.size());

			for (int i = 0, len = infoList.size(); i < len; i++) {
				TendencyDataEntity info = infoList.get(i);
				sumMileage += info.getTotalmiles();
				sumFuelPrice += info.getFuelprice();
				sumScore += info.getAvgmark();
				sumfuel += info.getTotalfuel();
				String year = info.getReport_date().substring(0, 4);
				String month = info.getReport_date().substring(
						info.getReport_date().indexOf("-") + 1,
						info.getReport_date().lastIndexOf("-"));
				String dayTime = info.getReport_date().substring(
						info.getReport_date().lastIndexOf("-") + 1);
				yearOfDateTemp[i] = year;
				monthOfDateTemp[i] = month;
				dayOfDateTemp[i] = dayTime;
				mileageValue2Control[i] = info.getTotalmiles() + "";
				if (info.getTotalmiles() != 0) {
					mileageAvgDay++;
				}
				mileageFuelValue2Control[i] = String.format("%.1f",
						info.getFuelprice());
				if (0 != info.getFuelprice()) {
					fuelAvgDay++;
				}
				mileageScoreValue2Control[i] = info.getAvgmark() + "";
				if (info.getAvgmark() != 0) {
					scoreDay++;
				}
				int fuelRate = 0;
				if (info.getTotalmiles() != 0) {
					fuelRate = (int) ((info.getTotalfuel() / info
							.getTotalmiles()) * 100);
					DebugLog.i("tester  yyyy" + fuelRate);
				}
				mileageFuelRateValue2Control[i] = String.valueOf(fuelRate);
				if (0 != info.getTotalfuel()) {
					fuelRateDay++;
				}
			}
			// For the year period every graph label becomes month plus the month character,
			// replacing the day labels filled above.
			if (type == 1) {
				for (int i = 0; i < monthOfDateTemp.length; i++) {
					dayOfDateTemp[i] = monthOfDateTemp[i] + "月";
				}
			}

			double avgMileage;
			if (mileageAvgDay == 0) {
				avgMileage = sumMileage;
			} else {
				// For example, a total of 1000 over a day count of 20 plus 5 summarized days gives
				// 1000 / 25 = 40, which displays as 40.0.
				int dayCount = monthDayCount + daycount;
				DebugLog.i("TravelTendencyActivityDAY="
						+ dayCount + "-----" + monthDayCount);
				avgMileage = Math.ceil(((double) sumMileage / dayCount));
			}
			double avgMileageFuel = fuelAvgDay == 0 ? sumFuelPrice
					: (sumFuelPrice / (monthDayCount + daycount));
			// When no entry has a score, sumScore stays 0 and shows as 0.
			if (scoreDay != 0) {
				DebugLog.i("sumScore" + scoredInfoList.size());
				sumScore = sumScore / scoredInfoList.size();
			}
			double avgMileageScore = sumScore;
			double avgMileageFuelRate = fuelRateDay == 0 ? sumfuel
					: (sumfuel / sumMileage) * 100;
			String sumMileageValue = String.format("%.1f", avgMileage);
			String sumFuelValue = String.format("%.1f", avgMileageFuel);
			String sumScoreValue = String.format("%.0f", avgMileageScore);
			String sumFuelRateValue = String.format("%.1f", avgMileageFuelRate);

			// 填充数据
			mileageStatistics.setTypeView("里程");
			mileageStatistics.setDayMileage(getDayUnit(type) + "均里程:"
					+ sumMileageValue + "(公里)");
			mileageStatistics.setMileageType(getPeriodUnit(type) + "总里程"
					+ "(公里)");
			mileageStatistics.setMileageNumber(sumMileage + "");
			mileageStatistics.setGraphDate(dayOfDateTemp);
			mileageStatistics.setGraphValue(mileageValue2Control);

			fuelStatistics.setTypeView("油费");
			fuelStatistics.setDayMileage(getDayUnit(type) + "均油费:"
					+ sumFuelValue + "(元)");
			fuelStatistics.setMileageType(getPeriodUnit(type) + "总油费" + "(元)");
			fuelStatistics.setMileageNumber(String.format("%.1f", sumFuelPrice));
			fuelStatistics.setGraphDate(dayOfDateTemp);
			fuelStatistics.setGraphValue(mileageFuelValue2Control);

			scoreStatistics.setTypeView("得分");
			scoreStatistics.setDayMileage(getDayUnit(type) + "均得分:"
					+ sumScoreValue + "(分)");
			scoreStatistics.setMileageType("");
			scoreStatistics.setMileageNumber("");
			scoreStatistics.setGraphDate(dayOfDateTemp);
			scoreStatistics.setGraphValue(mileageScoreValue2Control);

			fuelRateStatistics.setTypeView("百公里油耗");
			fuelRateStatistics.setDayMileage(getDayUnit(type) + "均油耗:"
					+ sumFuelRateValue + "(升)");
			fuelRateStatistics.setMileageType("");
			fuelRateStatistics.setMileageNumber("");
			fuelRateStatistics.setGraphDate(dayOfDateTemp);
			fuelRateStatistics.setGraphValue(mileageFuelRateValue2Control);

			statisticsList = new ArrayList<TeavelStatisticsEntity>();
			statisticsList.add(mileageStatistics);
			statisticsList.add(fuelStatistics);
			statisticsList.add(scoreStatistics);
			statisticsList.add(fuelRateStatistics);

			statisticsAdapter = new TendencyListAdapter(
					TravelTendencyActivity.this, statisticsList);
			listView.setAdapter(statisticsAdapter);
			noDataLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			noDataLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}

	}

	/**
	 * Synthetic entry holding the current month's totals. summarizeCurrentMonth fills it,
	 * showFilteredStatistics appends it to the list, and its avgmark stays a sum until that
	 * append.
	 */
	TendencyDataEntity currentMonthData = new TendencyDataEntity();
	
	/**
	 * Clears every field and the day counter so the next summary starts from zero.
	 */
	private void resetCurrentMonth() {
		currentMonthData.setDriving_time(0.0);
		currentMonthData.setTotalfuel(0.0);
		currentMonthData.setTotalmiles(0);
		currentMonthData.setDriving_daycount(0);
		currentMonthData.setCdt("");
		currentMonthData.setReport_date("");
		currentMonthData.setVehicle_data("");
		currentMonthData.setFuelprice(0.0);
		currentMonthData.setAvgmark(0);
		currentMonthData.setDriving_count(0);
		monthDayCount = 0;
	}

	public void summarizeCurrentMonth(TendencyEntity statisticsEntity){
		List<TendencyDataEntity> infoList = statisticsEntity.getInfolist();
		int avgmarkSum = 0;
		double priceSum = 0;
		int milesSum = 0;
		double daySum = 0;
		double fuelSum = 0;
		// An entry counts toward the summary only when the month taken from its cdt matches
		// DateTool.getMothDate("MM") and its score is above zero. Only the month is compared, not
		// the year.
		for (int i = 0; i < infoList.size(); i++) {
			String month = DateTool.getStringMonth(infoList.get(i).getCdt());
			if (month != null && month.equals(DateTool.getMothDate("MM"))) {
				if(infoList.get(i).getAvgmark()>0){
				// The summed driving counts go into the summary's driving_time field, while its
				// own driving_count is set to 0 below.
				daySum += infoList.get(i).getDriving_count();
				fuelSum += infoList.get(i).getTotalfuel();
				priceSum += infoList.get(i).getFuelprice();
				milesSum += infoList.get(i).getTotalmiles();
				avgmarkSum += infoList.get(i).getAvgmark();
				DebugLog.i("TravelTendencyActivity-------"+infoList.get(i));
				monthDayCount++;
				}
			}
		}
		String cdt = "";
		int driving_daycount = 0;
		String report_date = "";
		String vehicle_data = "";
		// Descriptive fields come from the first entry, except report_date, which comes from the
		// last one; with an empty list they stay empty and the day count stays 0.
		if (infoList.size() > 0) {
			cdt = infoList.get(0).getCdt();
			driving_daycount = infoList.get(0).getDriving_daycount();
			report_date = infoList.get(infoList.size() - 1).getReport_date();
			vehicle_data = infoList.get(0).getVehicle_data();
		}
		currentMonthData.setDriving_time(daySum);
		currentMonthData.setTotalfuel(fuelSum);
		currentMonthData.setTotalmiles(milesSum);
		currentMonthData.setDriving_daycount(driving_daycount);
		currentMonthData.setCdt(cdt);
		currentMonthData.setReport_date(report_date);
		currentMonthData.setVehicle_data(vehicle_data);
		currentMonthData.setFuelprice(priceSum);
		// Stored as a sum; showFilteredStatistics later divides it by monthDayCount.
		currentMonthData.setAvgmark(avgmarkSum);
		currentMonthData.setDriving_count(0);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_btn_left:
			// Finishes unless ClickGuard reports a fast double click, so a quick second tap cannot
			// trigger a second finish call.
			if (!ClickGuard.isFastDoubleClick()) {
				finish();
			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// The layout and views must exist before the request, because the display methods write to
		// listView and noDataLayout.
		setContentView(R.layout.activity_travel_tendency);
		initViews();
		bindClickListeners();
		userEntity = UserSession.getInstance().getUser();
		currentDate = DateTool.getDate();
		// The first request uses period type 2 (month), which also fills the month summary when
		// showStatistics handles the reply.
		requestTendencyReport(userEntity.getVEHICLE_DATA(), currentDate, 2);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ends the analytics page timing that onResume starts under the same page name.
		MobclickAgent.onPageEnd("TravelTendencyActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Starts the page timing before the session resume call, mirroring the reverse order in
		// onPause.
		MobclickAgent.onPageStart("TravelTendencyActivity"); // 统计页面
		MobclickAgent.onResume(this);
	}

}
