/*
 * Runs a car check screen: pressing start reveals the item panel, spins the scan image, fades the
 * dot image in and out, and starts a 30-minute timer that asks the result service about the user's
 * vehicle every 15 seconds. Scan progress comes through ScanHandler messages: a non-negative what
 * is an index into pendingEntries, whose entry joins the shown list and counts as a risk when its
 * count is positive, while -1 ends the scan and either offers a repair or opens
 * DetectionResultActivity. pendingEntries is filled from built-in demo JSON at start-up, and its
 * size becomes the progress bar's maximum. The timer and the tagged requests are cancelled in
 * onDestroy.
 */
package com.jalleto.carcare.ui.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.DiagListAdapter;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.entity.detection.DiagEntry;
import com.jalleto.carcare.entity.detection.ResultEntity;
import com.jalleto.carcare.entity.detection.ResultInfo;
import com.jalleto.carcare.entity.detection.StatusEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.DetectionListView;
import com.jalleto.carcare.ui.widgets.TitleBarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DetectionActivity extends BaseActivity implements View.OnClickListener {

    private TitleBarView titleBar;

    private FrameLayout headLayout;
    private LinearLayout itemView;

    private ImageView scanImage;
    private ImageView dotImage;
    private Button startButton;
    private ProgressBar progressBar;
    private TextView loadingText;
    private TextView checkText;
    private DetectionListView itemList;

    /**
     * Created in initViews; its messages drive both the progress bar and the end-of-scan screen.
     */
    private ScanHandler handler;
    /**
     * Stays null until the first start press and is never set back to null, so it also marks that
     * a scan has begun.
     */
    private ScanTimer timer;
    /**
     * Entries already shown; the adapter is constructed with this list, and every start press
     * empties it.
     */
    private List<DiagEntry> displayEntries;
    /**
     * Entries waiting to be shown, looked up by the what of each ScanHandler message; filled by
     * loadDemoData.
     */
    private List<DiagEntry> pendingEntries;

    private DiagListAdapter adapter;
    private UserEntity user;

    /**
     * Counts entries with a positive count as ScanHandler reaches them; at the -1 message it
     * decides between the repair button and the result screen.
     */
    int riskCount = 0;

    /**
     * 初始化界面
     * @param savedInstanceState
     */

    private void initViews(Bundle savedInstanceState) {
        titleBar = (TitleBarView) findViewById(R.id.detection_title_bar);
        titleBar.setCommonTitle(0, 0, 8);
        titleBar.setTitleText(R.string.car_detection);
        titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
        titleBar.setBtnLeftOnclickListener(this);

        headLayout = (FrameLayout) findViewById(R.id.fl_head);
        scanImage = (ImageView) findViewById(R.id.im_scan);
        dotImage = (ImageView) findViewById(R.id.im_dian);
        itemView = (LinearLayout) findViewById(R.id.itemView);
        startButton = (Button) findViewById(R.id.butStart);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        loadingText = (TextView) findViewById(R.id.tvLoding);
        checkText = (TextView) findViewById(R.id.tvJc);
        itemList = (DetectionListView) findViewById(R.id.itemList);
        startButton.setOnClickListener(this);
        // Restores the status text that onSaveInstanceState stored under "time", so a rebuilt
        // screen keeps showing its last detection time.
        String dateText = null;
        if (savedInstanceState != null) {
            dateText = savedInstanceState.getString("time");
        }
        if (dateText != null) {
            loadingText.setText(dateText);
        }

        // 创建Handler
        handler = new ScanHandler();

        displayEntries = new ArrayList<>();

        pendingEntries = new ArrayList<>();
        // 这里写Demo形式的数据
        loadDemoData();

        // Each pending entry is one progress step; with the twelve demo entries the bar runs from
        // 0 to 12.
        progressBar.setMax(pendingEntries.size());

        // The adapter is built here but attached to the list only in startAnimations, once a scan
        // starts.
        adapter = new DiagListAdapter(displayEntries, this);

    }

    /**
     * 处理检测返回结果
     * @param statusEntity
     */
    void handleResult(ResultEntity statusEntity) {
        ResultInfo resultInfo = statusEntity.getInfo();

        int vehicleStatus = resultInfo.getStatus();
        String reports = resultInfo.getRemainDevices();
        int riskCount = resultInfo.getDiagEntryCount();
        List<DiagEntry> entrys = resultInfo.getDiagEntrys();

        switch (vehicleStatus) {
            default:
                break;
        }



    }

    /**
     * 检测结果请求
     */
    private void requestResult(String imei) {
        // Session parameters plus the vehicle's imei make up the request parameters.
        Map<String, String> params = UserSession.getInstance().getSessionParams();
        params.put("imei", imei);

        // Cancelling anything still tagged result_tag first drops an earlier poll that is still in
        // flight before the new one is sent.
        RequestManager.getInstance().cancelRequests("result_tag");
        RequestManager.getInstance().newTaggedStringRequest(1, "https://app1.vehicle-check.example/CarcareService/vehicleDetection/result",
                new DetectionResponseListener(DetectionActivity.this),
                new DetectionErrorListener(DetectionActivity.this), params, "result_tag");
    }

    private void loadDemoData() {
        // Demo payload: a realtime block with twelve diag entries, of which only the cruise entry
        // has a count of 1 and one fault item, plus an empty full block.
        String realtimeJsonTest = "{\"realtime\":{\"hasDiag\":true,\"diagEntryCount\":12,\"diagEntrys\":[{\"deviceId\":10," +
                "\"address\":\"1\",\"name\":\"发动机系统\",\"time\":1434502221000,\"count\":0,\"items\":[]},{\"deviceId\":180,\"" +
                "address\":\"2\",\"name\":\"巡航系统\",\"time\":1434502391000,\"count\":1,\"items\":[{\"id\":3061113,\"code\":\"1" +
                "604\",\"name\":\"P1604 起动性故障 历史\",\"desc\":\"P1604 起动性故障 历史\"}]},{\"deviceId\":10,\"address\":\"1" +
                "2\",\"name\":\"数字式马达电子系统（发动机）\",\"time\":1426386524000,\"count\":0,\"items\":[]},{\"deviceId\":36,\"a" +
                "ddress\":\"4\",\"name\":\"助力转向\",\"time\":1434502451000,\"count\":0,\"items\":[]},{\"deviceId\":36,\"address\":\"4" +
                "\",\"name\":\"助力转向\",\"time\":1428665676000,\"count\":0,\"items\":[]},{\"deviceId\":36,\"address\":\"4\",\"name\":\"" +
                "助力转向\",\"time\":1428665676000,\"count\":0,\"items\":[]},{\"deviceId\":30,\"address\":\"5\",\"name\":\"安全气囊\",\"time\":14" +
                "34502554000,\"count\":0,\"items\":[]},{\"deviceId\":75,\"address\":\"6\",\"name\":\"司机车门马达\",\"time\":1434502736000,\"count\":0,\"items\":[]},{\"d" +
                "eviceId\":17,\"address\":\"7\",\"name\":\"空调\",\"time\":1434502859000,\"count\":0,\"items\":[]},{\"deviceId\":32,\"address\":\"8\",\"name\":\"仪表板\",\"t" +
                "ime\":1434502915000,\"count\":0,\"items\":[]},{\"deviceId\":157,\"address\":\"9\",\"name\":\"滑动天窗\",\"time\":1434502975000,\"count\":0,\"items\":[]},{\"deviceId\":176,\"addr" +
                "ess\":\"11\",\"name\":\"主车身\",\"time\":1434503279000,\"count\":0,\"items\":[]}]},\"full\":{\"hasDiag\":false,\"diagEntryCount\":0,\"diagEntrys\":[]}}";

        // Only the realtime entries are queued; if parsing yields null, pendingEntries stays empty
        // and the progress maximum becomes 0.
        StatusEntity statusEntity = JSON.parseObject(realtimeJsonTest, StatusEntity.class);
        if (statusEntity != null) {
            ArrayList<DiagEntry> list = statusEntity.getRealtime().getDiagEntrys();
            pendingEntries.addAll(list);
        }

    }

    public void startAnimations() {
        // The rotation loaded from resources is set to repeat forever; both animations keep
        // running until the -1 message clears them.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.detection_rotate);
        animation.setRepeatCount(Animation.INFINITE);
        scanImage.startAnimation(animation);

        AlphaAnimation aa = new AlphaAnimation(0.0F, 1.0F);
        aa.setDuration(3000);
        aa.setRepeatCount(Animation.INFINITE);
        dotImage.startAnimation(aa);

        // The list is attached here so it appears empty when the scan starts and grows as entries
        // arrive.
        itemList.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId() ) {
            case R.id.butStart:
                // Every press clears the shown entries and resets progress, but only the first
                // press, while timer is null, starts the scan.
                displayEntries.clear();

                progressBar.setProgress(0);

                // 如果没有计时器，开始
                if (timer == null) {

                    loadingText.setText("正在车检...");
                    itemView.setVisibility(View.VISIBLE);
                    startButton.setVisibility(View.INVISIBLE);
                    startAnimations();

                    // 30 minutes in milliseconds is 1,800,000, with a tick every 15,000 ms, which
                    // gives roughly 120 result polls.
                    timer = new ScanTimer(1000 * 60 * 30, 15 * 1000);
                    timer.start();

                }

                break;
            case R.id.title_btn_left:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detection);
        user = UserSession.getInstance().getUser();
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer ends polling; cancelling both tags drops any requests still pending
        // for this screen.
        if (timer != null) {
            timer.cancel();
        }
        // 取消之前所有Request请求
        RequestManager.getInstance().cancelRequests("result_tag");
        RequestManager.getInstance().cancelRequests("trigge_tag");
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("time", loadingText.getText().toString());
    }

    /**
     * Counts down the scan window and polls the result service for the logged-in user's vehicle on
     * each tick.
     */
    class ScanTimer extends CountDownTimer {

        public ScanTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining seconds are logged only; for example, 1,785,000 ms left logs 1785 seconds.
            String left = millisUntilFinished / 1000 + "秒";
            DebugLog.i("剩余：" + left);

            // VEHICLE_DATA is sent as the imei; a null or empty value skips the request for this
            // tick.
            String imei = user.getVEHICLE_DATA();
            if (!StringUtil.isNullOrEmpty(imei))
                requestResult(imei);

        }
    }

    /**
     * Built with the no-argument Handler constructor from onCreate, so it runs on the main thread;
     * what is either -1 for finish or an entry index.
     */
    @SuppressLint("HandlerLeak")
    public class ScanHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                case -1:
                    scanImage.clearAnimation();
                    dotImage.clearAnimation();

                    // Only the first ten characters of the locale-formatted time are shown, so the
                    // exact text depends on the device locale.
                    Date date = new Date(System.currentTimeMillis());
                    loadingText.setText("最近检测时间:"
                            + date.toLocaleString().toString().substring(0, 10));

                    // With risks found, the button comes back as a repair action tagged "intent";
                    // with none, the item panel slides up and the result screen opens.
                    if (riskCount > 0) {
                        startButton.setText("立即修复");
                        startButton.setTag("intent");
                    } else {
                        checkText.setText("车辆检测");
                        // Moves the panel up by its own full height (-1 relative to itself) over
                        // 500 ms.
                        Animation am = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0,
                                Animation.RELATIVE_TO_SELF, 0,
                                Animation.RELATIVE_TO_SELF, 0,
                                Animation.RELATIVE_TO_SELF, -1f);
                        am.setDuration(500);

                        itemView.startAnimation(am);
                        itemView.setVisibility(View.GONE);
                        itemView.setAnimation(am);
                        itemView.setVisibility(View.GONE);

                        // 界面跳转前的操作
                        Intent intent = new Intent();
                        intent.setClass(DetectionActivity.this, DetectionResultActivity.class);
                        startActivity(intent);
                    }

                    // The start button is shown again in both branches.
                    startButton.setVisibility(View.VISIBLE);

                    break;

                default:
                    // what is the index of the entry to show, so message 0 sets progress to 1 and
                    // message 11 fills a 12-step bar.
                    progressBar.setProgress(what + 1);

                    // An index past the end of the pending list only moves the progress bar.
                    if (what < pendingEntries.size()) {
                        DiagEntry entry = pendingEntries.get(what);
                        // A positive count marks a risk; the entry is also appended to
                        // pendingEntries, so a later index reaches it again.
                        if (entry.getCount() > 0) {
                            riskCount++;
                            pendingEntries.add(entry);
                        }
                        checkText.setText("检测到" + String.valueOf(riskCount) + "风险");
                        adapter.getEntries().add(entry);
                        adapter.notifyDataSetChanged();
                    }

                    progressBar.setProgress(what + 1);
            }

        }
    }
}
