/*
 * Requests the user's reward-point totals from the server and turns them into a pie chart of four
 * categories: driving, parking, mileage and sharing. onCreate sets the layout and binds views.
 * Setting up the title bar also starts the POST request with the session parameters and creates
 * the activity's Handler, both tied to helper listener classes that receive this activity.
 * fillDefaultValues, buildChartData and setChartData are not called within this class. Used in
 * that order, null totals become "0", the totals become chart data, and the chart is styled and
 * given that data.
 */
package com.jalleto.carcare.ui.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.earn.EarnStatisticsEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.github.mikephil.charting.a.l;
import com.github.mikephil.charting.a.p;
import com.github.mikephil.charting.a.q;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.utils.Legend;

import java.util.ArrayList;
import java.util.Map;

public class EarnStatisticsActivity extends BaseActivity {

  private TitleBarView             titleBar;

  private PieChart                 pieChart;

  TextView                         mileageText;
  TextView                         shareText;
  TextView                         stopDrivingText;
  TextView                         drivingText;
  Handler                          handler;

  /**
   * Styles the pie and attaches the data: a transparent hole of radius 60 inside a ring of 64, a
   * starting rotation of 90 degrees, touch rotation on, values shown as percentages, and empty
   * description and centre text.
   */
  void setChartData(p data) {
    pieChart.setHoleColorTransparent(true);
    pieChart.setHoleRadius(60f);
    pieChart.setTransparentCircleRadius(64f);
    pieChart.setDescription("");
    pieChart.setDrawCenterText(true);
    pieChart.setDrawHoleEnabled(true);
    pieChart.setRotationAngle(90);
    // 触摸旋转
    pieChart.setRotationEnabled(true);
    pieChart.setUsePercentValues(true);
    pieChart.setCenterText("");
    pieChart.setData(data);
    Legend l = pieChart.getLegend();
    l.a(Legend.LegendPosition.NONE);
    l.a(7f);
    l.b(5f);
    pieChart.a(1000, 1000);
  }

  /**
   * Builds one slice per non-zero total, each tagged with its category index 0 to 3 so it lines up
   * with one of the four blank labels. For example, driving "12", parking "0", miles "30" and
   * share "5" give three slices at indices 0, 2 and 3.
   */
  p buildChartData(EarnStatisticsEntity entity) {
    ArrayList<String> xVals = new ArrayList<String>();
    for (int i = 0; i < 4; i++) {
      xVals.add("");
    }
    ArrayList<l> yVals1 = new ArrayList<l>();
    // All four totals are parsed before any slice is added. A null or non-integer value therefore
    // throws before the list gets anything, and the caught exception leaves it empty, giving a
    // chart with no slices.
    try {
      int driving = Integer.parseInt(entity.getRewardDriving());
      int stopDriving = Integer.parseInt(entity.getRewardParking());
      int rewardMiles = Integer.parseInt(entity.getRewardMiles());
      int share = Integer.parseInt(entity.getRewardShare());
      if (driving != 0)
        yVals1.add(new l(driving, 0));
      if (stopDriving != 0)
        yVals1.add(new l(stopDriving, 1));
      if (rewardMiles != 0)
        yVals1.add(new l(rewardMiles, 2));
      if (share != 0)
        yVals1.add(new l(share, 3));
    } catch (Exception e) {
    }

    q set1 = new q(yVals1, "Quarterly Revenue 2014");
    set1.a(0f);
    ArrayList<Integer> colors = new ArrayList<Integer>();
    colors.add(Color.rgb(91, 155, 213));
    colors.add(Color.rgb(237, 125, 49));
    colors.add(Color.rgb(55, 189, 214));
    colors.add(Color.rgb(255, 192, 0));
    set1.a(colors);
    // The value passed is 5 density-independent pixels converted to pixels: at 480 dpi, 480 / 160
    // * 5 = 15.
    set1.b(getResources().getDisplayMetrics().densityDpi / 160f * 5f);
    return new p(xVals, set1);
  }

  private void bindViews() {
    titleBar = (TitleBarView) findViewById(R.id.action_bar_title);
    mileageText = (TextView) findViewById(R.id.tvMileage);
    shareText = (TextView) findViewById(R.id.tvShare);
    stopDrivingText = (TextView) findViewById(R.id.tvStopDriving);
    drivingText = (TextView) findViewById(R.id.tvDriving);
    pieChart = (PieChart) findViewById(R.id.pie_chart);
    setupTitleBar();
  }

  private void setupTitleBar() {
    titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
    titleBar.setTitleText("挣点统计");
    titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
    titleBar.setBtnLeftOnclickListener(new EarnStatisticsCloseClickListener(this));
    loadStatistics();
    handler = new EarnStatisticsHandler(this);

  }

  /**
   * Posts the session parameters to the statistics endpoint; the reply goes to
   * EarnStatisticsResponseListener and a failure to EarnStatisticsErrorListener, both given this
   * activity.
   */
  public void loadStatistics() {
    Map<String, String> sessionParams = UserSession.getInstance().getSessionParams();
    RequestManager.getInstance().newStringRequest(Request.Method.POST,
        "http://app1.autoservice.example/CarcareService/epoint/statistics",
        new EarnStatisticsResponseListener(this), new EarnStatisticsErrorListener(this),
        sessionParams);
  }

  /**
   * Replaces each null total with "0" so that Integer.parseInt in buildChartData, which throws on
   * null, does not wipe out the whole chart; a total that is already present, even an empty one,
   * is left unchanged.
   */
  public void fillDefaultValues(EarnStatisticsEntity entity) {
    if (entity.getRewardMiles() == null)
      entity.setRewardMiles("0");
    if (entity.getRewardDriving() == null)
      entity.setRewardDriving("0");
    if (entity.getRewardParking() == null)
      entity.setRewardParking("0");
    if (entity.getRewardShare() == null)
      entity.setRewardShare("0");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reward_count);
    bindViews();
  }

}
