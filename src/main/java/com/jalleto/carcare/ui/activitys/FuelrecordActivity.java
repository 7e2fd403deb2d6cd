/*
 * Loads the signed-in vehicle's fuel logs from the server and shows this year's spending as a
 * monthly bar chart with one headline figure that changes on each tap. onCreate reads the cached
 * login flag, wires the views, builds the handler, sends the POST request and then styles the
 * chart. When FuelLogHandler receives a message, each log goes through addFuelEntry, which keeps
 * only this year's entries up to the current month. The handler then sums cost per month into
 * monthlyEntries, shows the total cost and draws the chart. Taps on the stat area cycle the
 * headline through cost, liters and refuel count, using the shared statMode and totals.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.fuel.FuelLogListEntity;
import com.jalleto.carcare.entity.fuel.MPcharEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FuelrecordActivity extends BaseActivity implements View.OnClickListener {
	Context context;
	/**
	 * Turns the log list carried in a message into monthly sums, the headline figure and the
	 * chart.
	 */
	FuelLogHandler handler;// 处理加油记录数据
	private ImageView leftImage, rightImage;
	private Button fuelButton;
	TextView countText, msgText, companyText;// 统计数值，统计描述，单位
	private String analogLogin;
	private List<FuelLogListEntity> fuelLogs;
	/**
	 * Running totals for the headline: cost is added from the monthly sums in the handler, liters
	 * in addFuelEntry; neither is ever reset.
	 */
	private double totalFuelCost = 0.0, totalLiters = 0.0;
	private boolean dataLoaded = false;
	private BarChart chart;
	private View chengLayout;
	/**
	 * Month and summed cost pairs, rebuilt on every handler message and read by showChart by
	 * index.
	 */
	private List<MPcharEntity> monthlyEntries = new ArrayList<>();
	/**
	 * The handler sets this to 1 after it shows cost, so the first tap shows liters.
	 */
	private int statMode = 0;// 下次点击显示：0-金额，1-升数，2-次数
	/**
	 * Indexed by the integer digit count minus one in formatWithUnit.
	 */
	String[] unitNames = { "0", "十", "百", "千", "万", "十万", "百万", "千万" };
	/**
	 * One month and cost entry per accepted log; its size is the refuel count shown in mode 2.
	 */
	private List<MPcharEntity> fuelEntries = new ArrayList<MPcharEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fuelrecord2);
		context = this;
		analogLogin = MainApp.getInstance().getCache().getAsString("Analoglogin");
		initViews();
	}

	/**
	 * Puts the monthly sums on a fixed twelve-slot x axis labelled 1月 to 12月; length must not
	 * exceed monthlyEntries.size().
	 */
	private void showChart(int length) {

		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < 12; i++) {
			xVals.add((i + 1) + "月");
		}
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

		for (int i = 0; i < length; i++) {

			float mult = Float.parseFloat(monthlyEntries.get(i).getMoney()
					.toString());
			// A bar sits at index month minus one, so month 3 lands under "3月"; months with no
			// logs get no bar.
			yVals1.add(new BarEntry(mult, monthlyEntries.get(i).getMonth() - 1));

		}

		BarDataSet set1 = new BarDataSet(yVals1, "单位：元");

		set1.a(13f);

		set1.d(Color.rgb(255, 180, 0));

		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();

		dataSets.add(set1);

		BarData data = new BarData(xVals, dataSets);

		chart.setData(data);

		Legend l = chart.getLegend();
		l.a(Legend.LegendPosition.RIGHT_OF_CHART_INSIDE);
		l.g(13f);

		l.a(Color.BLACK);

	}

	private void initViews() {
		countText = (TextView) findViewById(R.id.tv_count);// 金额，升数，次数
		companyText = (TextView) findViewById(R.id.tvCompany);// 元，升，次
		msgText = (TextView) findViewById(R.id.tv_msg);// 金额，升数，次数描述
		chengLayout = findViewById(R.id.chengRelativeLayout);
		chengLayout.setOnClickListener(this);

		chart = (BarChart) findViewById(R.id.chart1);

		rightImage = (ImageView) findViewById(R.id.title_img_right);
		leftImage = (ImageView) findViewById(R.id.title_img_left);
		fuelButton = (Button) findViewById(R.id.btnFuel);
		fuelButton.setOnClickListener(this);
		leftImage.setOnClickListener(this);
		rightImage.setOnClickListener(this);
		// Only the exact value "Analoglogin" disables opening the detail list and the price
		// settings.
		if ((!StringUtil.isNullOrEmpty(analogLogin))
				&& "Analoglogin".equals(analogLogin)) {
			rightImage.setEnabled(false);
			fuelButton.setEnabled(false);
		}
		initData();
		configChart();

	}

	private void configChart() {

		chart.setStartAtZero(true);
		chart.setDrawBarShadow(false);
		chart.setDescription("");
		chart.setPinchZoom(true);

		chart.setDrawGridBackground(true);

		chart.setDrawYValues(true);

		chart.setTouchEnabled(false);
		chart.setScaleEnabled(true);

		chart.setDrawVerticalGrid(false);
		chart.setDrawHorizontalGrid(false);

		chart.setBackgroundColor(Color.rgb(240, 240, 240));
		chart.setDrawUnitsInChart(true);
		chart.o();

		chart.setDrawLegend(true);

		chart.setNoDataText("暂无数据");

		XLabels xl = chart.getXLabels();
		xl.a(XLabels.XLabelPosition.BOTTOM);
		xl.a(13f);
		xl.a(3);
		xl.a(true);
		YLabels yl = chart.getYLabels();
		yl.a(13f);
		yl.b(4);

		chart.a(1000);
		chart.b(1000);

	}

	private void initData() {
		handler = new FuelLogHandler();
		loadFuelLogs();

	}

	/**
	 * 加油记录【加油信息集合】
	 */
	public class FuelLogHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only monthlyEntries is cleared here; fuelEntries, totalFuelCost and totalLiters keep
			// what earlier messages added.
			monthlyEntries.clear();
			fuelLogs = new ArrayList<FuelLogListEntity>();
			fuelLogs = (List<FuelLogListEntity>) msg.obj;// 获取消息中的加油记录
			// A null list adds no entries, and the chart is built from whatever fuelEntries
			// already holds.
			if (fuelLogs != null) {
				for (int i = 0; i < fuelLogs.size(); i++) {
					String cdt = fuelLogs.get(i).getCdt();

					double newFuel = fuelLogs.get(i).getNewFuel();
					double oldFuel = fuelLogs.get(i).getOldFuel();
					double fuelPrice = fuelLogs.get(i).getFuelPrice();

					addFuelEntry(cdt, i, newFuel, oldFuel, fuelPrice);
				}

			}

			// Keys are month numbers, ordered by FuelRecordComparator, so the chart entries follow
			// that order.
			Map<Integer, Double> map = new TreeMap<Integer, Double>(
					new FuelRecordComparator(this));
			// The first pass seeds each month with 0.0 and the second sums it: entries (3, 100),
			// (3, 50), (5, 80) give {3: 150, 5: 80}.
			for (int i = 0; i < fuelEntries.size(); i++) {

				map.put(fuelEntries.get(i).getMonth(), 0.0);

			}
			for (Integer month : map.keySet()) {

				double temp = 0.0;
				for (int i = 0; i < fuelEntries.size(); i++) {

					if (fuelEntries.get(i).getMonth().equals(month)) {
						temp += fuelEntries.get(i).getMoney();
						map.put(month, temp);
					}

				}

			}

			for (Map.Entry<Integer, Double> entry : map.entrySet()) {
				monthlyEntries.add(new MPcharEntity(entry.getKey(), entry
						.getValue()));

				totalFuelCost += entry.getValue();
			}
			msgText.setText("今年加油费用");
			// Up to 200000 the total is shown whole with comma grouping; above that it is
			// shortened by formatWithUnit.
			if (totalFuelCost <= 200000) {
				countText.setText(StringUtil.addComma(String.format("%.0f",
						totalFuelCost)));
			} else {
				countText.setText("" + formatWithUnit(totalFuelCost));
			}
			companyText.setText("元");
			statMode = 1;
			showChart(monthlyEntries.size());

			// Closes the loading dialog opened in loadFuelLogs.
			dismissLoading();

		}
	}

	/** 返回首位数字加数量级单位的值，如 250000 返回 2十万 */
	public String formatWithUnit(double count) {

		// The integer part's digit count picks the unit: 250000.0 has six digits, so unitNames[5]
		// follows the first digit "2".
		String countStr = count + "";

		int unitIndex = countStr.split("\\.")[0].length();
		String new_count = countStr.substring(0, 1) + unitNames[unitIndex - 1];
		return new_count;
	}

	/*
	 * 获取列表数据
	 */
	public void loadFuelLogs() {
		showLoading(getString(R.string.load_ing));
		// The session's base parameters are extended with the vehicle and a fuelLogId of 0.
		Map<String, String> params = UserSession.getInstance().getSessionParams();

		params.put("vehicleData", UserSession.getInstance().getUser()
				.getVEHICLE_DATA());
		params.put("fuelLogId", String.valueOf(0));
		RequestManager.getInstance().newStringRequest(Request.Method.POST,
				"http://app1.service.example/CarcareService/tank/getAllFuelLogUp",
				new FuelRecordResponseListener(this),
				new FuelRecordErrorListener(this), params);

	}

	/**
	 * 
	 * @param date
	 *            加油日期
	 * @param id
	 *            记录序号（未使用）
	 * @param ft
	 *            本次油量
	 * @param pft
	 *            上次油量
	 * @param price
	 *            加油单价
	 */
	public void addFuelEntry(String date, int id, double ft, double pft,
			double price) {
		// The current time is the reference for the year and month filter below.
		Date dataTime = new Date(System.currentTimeMillis());
		// hh is the 1–12 hour field of SimpleDateFormat.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		try {
			Date entryDate = sdf.parse(date);
			int month = entryDate.getMonth() + 1;
			// Keeps logs from the same calendar year whose month is not later than the current
			// month; all others are dropped.
			if ((dataTime.getYear() == entryDate.getYear())
					&& (entryDate.getMonth() <= dataTime.getMonth())) {
				// Cost is litres added times unit price: ft 40, pft 10, price 7 gives 210 and adds
				// 30 to totalLiters.
				MPcharEntity e = new MPcharEntity(month, (ft - pft) * price);
				fuelEntries.add(e);
				totalLiters += ft - pft;
			}

		} catch (Exception e) {
			// An unparsable date is printed and skips only that log.
			e.printStackTrace();
		}

	}

	/**
	 * 方法描述：打开油价设置
	 */
	public void openOilPriceSetting() {
		MobclickAgent.onEvent(context, "ICZ_AddOil_SetOilPrice");
		Intent intent = new Intent();
		intent.setClass(this, OilPriceSettingActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_footer_up, R.anim.push_right_out);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.title_img_left:
			finish();
			break;
		case R.id.title_img_right:
			MobclickAgent.onEvent(context, "ICZ_AddOil_List");
			Intent intent = new Intent();
			intent.setClass(context, FuelreDetailedActivity.class);
			startActivity(intent);
			break;
		case R.id.chengRelativeLayout:
			MobclickAgent.onEvent(context, "ICZ_AddOil_Button");
			// Cycles cost (sets 1), liters (sets 2), count (sets 0), so each tap advances the
			// headline one step.
			if (statMode == 0) {
				msgText.setText("今年加油费用");
				if (totalFuelCost <= 200000) {

					countText.setText(StringUtil.addComma(String.format("%.0f",
							totalFuelCost)));
				} else {
					countText.setText("" + formatWithUnit(totalFuelCost));
				}
				companyText.setText("元");
				statMode = 1;
			} else if (statMode == 1) {
				msgText.setText("今年加油升数");
				countText.setText(StringUtil.addComma(String.format("%.0f",
						totalLiters)));
				companyText.setText("升");
				statMode = 2;
				DebugLog.i("debug: count=" + fuelEntries.size());
				DebugLog.i("debug: i=" + statMode);
			} else if (statMode == 2) {
				msgText.setText("今年加油次数");
				countText.setText(StringUtil.addComma("" + fuelEntries.size()));
				companyText.setText("次");
				statMode = 0;
			}
			break;
		case R.id.btnFuel:
			openOilPriceSetting();
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ends the analytics page timing begun in onResume.
		MobclickAgent.onPageEnd("FuelrecordActivity");
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FuelrecordActivity");
		MobclickAgent.onResume(this);

	}

}
