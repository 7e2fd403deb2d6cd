/*
 * Shows one trip's driving report. It loads the trip from a server, either by a trip id or by a
 * date plus the session user's vehicle value, and fills labels, a smoothness progress bar and two
 * warning indicators from the returned entity. onCreate sets the layout, reads the session user,
 * binds views and then starts the request that the intent extras select, showing a loading
 * indicator first. The last entity passed to updateTravelDetailInfo is kept so the title-bar
 * action can hand it to the track screen. Public dialog methods explain individual metrics, and
 * the pause and resume hooks report page timing to an analytics agent.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.TravelDetailEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.jalleto.carcare.ui.widgets.click.ClickGuard;
import com.jalleto.carcare.ui.widgets.dialog.AlertDialogBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class TravelDetailActivity extends BaseActivity implements View.OnClickListener {

    private TitleBarView    titleBar;

    // 时间段
    private TextView         timeRange;
    // 行车评分
    private TextView         travelScore;
    // 行车评分描述
    private TextView            scoreDescription;
    // 行车总里程
    private TextView            totalMileage;
    // 行车总时间
    private TextView            timeConsume;
    // 平均速度
    private TextView            averageSpeed;
    // 最高速度
    private TextView            highestSpeed;
    // 耗油量
    private TextView            oilConsume;
    // 百公里平均耗油
    private TextView            oil100Consume;
    // 每公里耗油
    private TextView            oilPricePerMile;
    // 油价
    private TextView            oilPrice;

    // 平稳指数进度
    private ProgressBar         progressBar;

    // 急加速次数
    private TextView            speedUpCount;
    // 急减速次数
    private TextView            speedDownCount;
    // 急转弯次数
    private TextView            turnCount;

    /**
     * Shows "有" and a warning image only when the trip flags the event. Otherwise it keeps
     * whatever the layout defines.
     */
    private TextView            speedingText;
    private TextView            fatigueText;
    private TextView            promptText;

    /**
     * Indicator image for fatigue; barImage pairs with fatigueText and bar2Image with
     * speedingText.
     */
    private ImageView            barImage;
    private ImageView            bar2Image;

    /**
     * Session user read in onCreate before initData, which needs it for the date-based request.
     */
    private UserEntity user;

    /**
     * Last detail shown; stays null until a response is applied, and the track action checks it
     * before use.
     */
    private TravelDetailEntity travelDetail;

    /**
     * Alias of this activity, used where a Context is passed to the dialog builder, toast and
     * intent.
     */
    Context context = this;

    private void initViews()
    {
        titleBar = (TitleBarView) findViewById(R.id.travel_detail_title_bar);
        // The right title button shows a share icon, but the click listener is attached to the
        // right text view, whose id onClick handles.
        titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
        titleBar.setTitleText(R.string.drive_score);
        titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
        titleBar.setBtnRightWithSrc(R.drawable.share_icon);
        titleBar.setBtnLeftOnclickListener(this);

        titleBar.setTVRightIsShow(true);
        titleBar.setTvRightOnclickListener(this);

        timeRange = (TextView) findViewById(R.id.time_range);
        travelScore = (TextView) findViewById(R.id.tv_travel_score);
        scoreDescription = (TextView) findViewById(R.id.tv_score_description);

        // 行车总里程
        totalMileage = (TextView) findViewById(R.id.tv_total_travel_mileage);
        // 行车总时间
        timeConsume = (TextView) findViewById(R.id.tv_time_consume);
        // 平均速度
        averageSpeed = (TextView) findViewById(R.id.tv_average_speed);
        // 最高速度
        highestSpeed = (TextView) findViewById(R.id.tv_highest_speed);
        // 耗油量
        oilConsume = (TextView) findViewById(R.id.tv_oil_consume);
        // 百公里平均耗油
        oil100Consume = (TextView) findViewById(R.id.tv_oil_100_consume);
        // 每公里耗油
        oilPricePerMile = (TextView) findViewById(R.id.tv_oil_privce_per);
        // 油价
        oilPrice = (TextView) findViewById(R.id.tv_oil_price);

        // 平稳指数进度
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // 急加速次数
        speedUpCount = (TextView) findViewById(R.id.tv_speed_up);
        // 急减速次数
        speedDownCount = (TextView) findViewById(R.id.tv_speed_down);
        // 急转弯次数
        turnCount = (TextView) findViewById(R.id.tv_turn);

        fatigueText = (TextView) findViewById(R.id.tvFatigue);
        speedingText = (TextView) findViewById(R.id.tvSpeeding);
        promptText = (TextView) findViewById(R.id.tvPrompt);
        barImage = (ImageView) findViewById(R.id.bar);
        bar2Image = (ImageView) findViewById(R.id.bar2);

    }


    /**
     * Not private, so other code in this package can apply a loaded entity. Each label is only
     * overwritten when its formatted text is non-empty; otherwise the layout's default text stays.
     */
    void updateTravelDetailInfo(TravelDetailEntity detail){
        travelDetail=detail;
        String timerange = null;
        // Keeps the token after the first space of each timestamp, so a value of the form "date
        // time" contributes only its time part, giving "start - end".
        if((detail.getStart_time()!=null)&&(detail.getEnd_time()!=null)) {
            String string1 = detail.getStart_time().split(" ")[1];
            String string2= detail.getEnd_time().split(" ")[1];
            timerange=string1+" - "+string2;
        }
        if (!StringUtil.isNullOrEmpty(timerange)) {
            timeRange.setText(timerange);
        }

        //平稳指数
        switch (6-detail.getSmooth()){
            case 5:
                progressBar.setProgress(29);
                break;
            case 4:
                progressBar.setProgress(20);
                break;
            case 3:
                progressBar.setProgress(12);
                break;
            case 2:
                progressBar.setProgress(6);
                break;
            case 1:
                progressBar.setProgress(1);
                break;
            default:
                break;
        }
        //疲劳驾驶
        if (detail.getIsFatigue() == 1){
            fatigueText.setText("有");
            barImage.setImageResource(R.drawable.driving_score_yes);
        }

        //超速行驶
        if (detail.getIsSpeeding() == 1){
            speedingText.setText("有");
            bar2Image.setImageResource(R.drawable.driving_score_yes);
        }



        // "%.0f" rounds to a whole number, so a mark of 87.6 is shown as "88". Average and top
        // speed are formatted the same way.
        String mark = String.format("%.0f", detail.getMark());
        if (!StringUtil.isNullOrEmpty(mark)) {
            travelScore.setText(mark);
        }
        String miles = String.valueOf(detail.getMiles());
        if (!StringUtil.isNullOrEmpty(miles)) {
            totalMileage.setText(miles);
        }
        String drivingTime = String.valueOf(detail.getDriving_time());
        if (!StringUtil.isNullOrEmpty(drivingTime)) {
            timeConsume.setText(drivingTime);
        }
        String averageSpeedStr = String.format("%.0f", detail.getAverage_speed());
        if (!StringUtil.isNullOrEmpty(averageSpeedStr)) {
            averageSpeed.setText(averageSpeedStr);
        }
        String maxSpeed = String.format("%.0f", detail.getMax_speed());
        if (!StringUtil.isNullOrEmpty(maxSpeed)) {
            highestSpeed.setText(maxSpeed);
        }
        // Fuel figures use one decimal; 6.25 is shown as "6.3".
        String tankStr = String.format("%.1f", detail.getTank());
        if (!StringUtil.isNullOrEmpty(tankStr)) {
            oilConsume.setText(tankStr);
        }
        String averageTankStr = String.format("%.1f", detail.getAverage_tank());
        if (!StringUtil.isNullOrEmpty(averageTankStr)) {
            oil100Consume.setText(averageTankStr);
        }
        // Fuel per unit distance is tank divided by miles, e.g. 6.0 over 50 gives 0.12, shown as
        // "0.1". Zero miles yields null, so the label is left untouched instead of dividing by
        // zero.
        String disTankStr = detail.getMiles() != 0 ? String.format("%.1f",(detail.getTank()/detail.getMiles())) : null;
        if (!StringUtil.isNullOrEmpty(disTankStr)) {
            oilPricePerMile.setText(disTankStr);
        }
        //油价
        String tankPrice = String.format("%.1f", detail.getTankpice());
        if (!StringUtil.isNullOrEmpty(tankPrice)) {
            oilPrice.setText(tankPrice);
        }
        // Raw counts are shown as-is via String.valueOf, so zero is displayed as "0".
        String haTimes = String.valueOf(detail.getHaTimes());
        if (!StringUtil.isNullOrEmpty(haTimes)) {
            speedUpCount.setText(haTimes);
        }
        String brakingTimes = String.valueOf(detail.getBrakingTimes());
        if (!StringUtil.isNullOrEmpty(brakingTimes)) {
            speedDownCount.setText(brakingTimes);
        }
        String gsensorLimits = String.valueOf(detail.getGsensorLimits());
        if (!StringUtil.isNullOrEmpty(gsensorLimits)) {
            turnCount.setText(gsensorLimits);
        }
    }

    /**
     * Adds the trip id as "info_id" to the session parameter map and posts it. The response is
     * parsed into TravelDetailEntity and handed to the response or error listener bound to this
     * activity.
     */
    private void requestDetail(String dataId) {
        Map<String, String> sessionParams = UserSession.getInstance()
                .getSessionParams();
        sessionParams.put("info_id", dataId);
        RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://app1.drivelog.example/api/travels/travelDetail",
                TravelDetailEntity.class, new TravelDetailResponseListener(
                this), new TravelDetailErrorListener(this), sessionParams);
    }

    /**
     * data_type 1 loads by "data_id", and 2 loads by "data_date". Any other value, including the
     * default 0 when the extra is absent, starts no request and shows no loading indicator.
     */
    private void initData(){
        Intent intent = getIntent();
        int dataType = intent.getIntExtra("data_type", 0);
        if(1==dataType){
            String dataId = intent.getStringExtra("data_id");
            if (!StringUtil.isNullOrEmpty(dataId)){
                // The loading indicator is shown only once a request is actually about to be sent,
                // so a missing id only logs an error.
                showLoading("正在加载中...");
                requestDetail(dataId);
            }else {
                DebugLog.e("数据ID为null");
            }
        }else if(2==dataType){
            String dataDate = intent.getStringExtra("data_date");
            if (!StringUtil.isNullOrEmpty(dataDate)){
                showLoading("正在加载中...");
                DebugLog.i("dataDate："+dataDate);
                // Needs user to be non-null, which onCreate ensures by reading the session before
                // calling initData.
                requestTravelByTime(user.getVEHICLE_DATA(), dataDate);
            }else {
                DebugLog.e("日期为null");
            }
        }

    }


    /**
     * Sends the device value as "imei" and the date as "time". It uses its own reload and failure
     * listeners, separate from the ones used for the id-based request.
     */
    private void requestTravelByTime(String device, String time) {
        Map<String, String> sessionParams = UserSession.getInstance().getSessionParams();
        sessionParams.put("imei", device);
        sessionParams.put("time", time);
        RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://app1.drivelog.example/api/travels/getTravelByTime",
                TravelDetailEntity.class, new TravelDetailReloadListener(this),
                new TravelDetailFailListener(this), sessionParams);

    }


    //疲劳驾驶
    public void ShowFatigue(View view) {
        // Each Show* handler has the public (View) signature that an android:onClick layout
        // attribute requires, and only opens an explanatory dialog.
        showInfoDialog("连续驾驶超过2小时属于疲劳驾驶，如果超过4小时，则属于严重疲劳驾驶。", "疲劳驾驶");
    }
    //平稳评分
    public void ShowPinWen(View view) {
        showInfoDialog("是根据行车速度的连续性和可预测性来判断的，速度越连续，波动性越小，则平稳指数高","平稳指数");
    }
    //急转弯
    public void ShowQuickly(View view) {
        showInfoDialog("急转弯不计入驾驶得分当中", "急转弯");
    }
    //超速驾驶
    public void ShowSpeeding(View view) {
        showInfoDialog("车辆驾驶速度超过120公里/小时且持续时间超过30秒(含30秒)属于超速驾驶，超过140公里/小时则是严重超速。", "超速驾驶");
    }

    /**
     * Takes the message first and the title second; callers pass their arguments in that order.
     * The single positive button is labelled "我知道了".
     */
    public void showInfoDialog(String message, String title){
        new AlertDialogBuilder(context).builder().setTitle(title).setMessage(message)
                .setPositiveButton("我知道了", new TravelDetailNoopClickListener(this)).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_btn_left:
                // ClickGuard drops a rapid second tap, so the back button does not call finish
                // twice.
                if(!ClickGuard.isFastDoubleClick()){
                    finish();
                }
                break;
            case R.id.title_tv_right:
                // The track screen receives the stored detail as the "travel_detail" extra. Before
                // any detail has been applied, a toast says the track cannot be shown.
                if(travelDetail!=null){
                    Intent intent = new Intent(context,TrackActivity.class);
                    intent.putExtra("travel_detail",travelDetail);
                    startActivity(intent);
                }else {
                    ToastUtil.showShort(context,"无法显示轨迹！");
                }
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_detail);
        user = UserSession.getInstance().getUser();
        // Views must be bound before initData, because a response may later write into them.
        initViews();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends page timing before the session pause. onResume mirrors this by resuming the session
        // and then starting the same page name, so the two stay paired.
        MobclickAgent.onPageEnd("TravelDetailActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("TravelDetailActivity");
        MobclickAgent.onResume(this);
    }
}
