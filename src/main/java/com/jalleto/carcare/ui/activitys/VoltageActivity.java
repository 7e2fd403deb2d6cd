/*
 * Screen for the vehicle's low-voltage alert. On create it reads the session user and setting
 * state, builds the views and, when a user exists, posts a voltage info request. The toggle posts
 * the alert on/off flag, and the seek bar posts a threshold once the user lets go. The bar spans
 * 10.0 V to 15.0 V in 0.1 V steps, converted both ways by convertVoltageToProgress and
 * formatProgressVoltage, and a floating label follows the thumb.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.CommonResponseEntity;
import com.jalleto.carcare.entity.SettingStateEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.entity.VoltageEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TextMoveLayout;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;
import com.zcw.togglebutton.ToggleButton;

import java.util.Map;

/**
 * 电量预警
 *
 */
public class VoltageActivity extends BaseActivity implements View.OnClickListener, ToggleButton.OnToggleChanged {
    private TextView curVoltageText;
    private TextView historyVoltageText;
    private TextView historyTimeText;
    TextView alertVoltageText;
    ToggleButton alarmToggle;
    SeekBar seekBar; // 预警值

    private UserEntity userEntity;
    /**
     * Only read in this class; onToggle uses it to seed the seek bar only when it is non-null.
     */
    VoltageEntity voltageEntity;
    private SettingStateEntity settingState;  //预警标志

    private TitleBarView titleBar;
    private TextMoveLayout textMoveLayout;
    TextView progressLabel;
    private LinearLayout alarmContentLayout;

    Context context = VoltageActivity.this;

    private int screenWidth;
    /**
     * Pixels the label moves per progress step, set in updateSeekBarRange; while it is 0 the label
     * stays at the left edge.
     */
    private float progressScale = 0;
    private ViewGroup.LayoutParams labelLayoutParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voltage);
        userEntity = UserSession.getInstance().getUser();
        // Must be read before initViews, which takes the voltage alarm flag from it to set the
        // toggle.
        settingState = UserSession.getInstance().getSettingState();
        initViews();

        // Without a session user, no loading dialog or request starts and the views keep their
        // layout defaults.
        if (userEntity != null) {
            showLoading("正在加载...");
            requestVoltageInfo(userEntity.getVEHICLE_DATA());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end is logged before the session pause, the reverse of onResume's start-then-resume
        // order.
        MobclickAgent.onPageEnd("ActivityVoltage");
        MobclickAgent.onPause(VoltageActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ActivityVoltage");
        MobclickAgent.onResume(VoltageActivity.this);
    }

    /**
     * 拉电量信息
     */
    private void requestVoltageInfo(String imei) {
        // Session parameters form the base of each request here, with the user's vehicle data
        // string sent as imei.
        Map<String, String> params = UserSession.getInstance().getSessionParams();
        params.put("imei", imei);
        RequestManager.getInstance().newGsonRequest(Request.Method.POST,
                "https://app1.api.example/CarcareService/setting/getVoltageInfo", VoltageEntity.class,
                new VoltageResponseListener(VoltageActivity.this),
                new VoltageErrorListener(VoltageActivity.this), params);
    }

    /**
     * 设置电量开关
     *
     * @param flag 1：预警 0：不预警
     */
    private void updateVoltageFlag(final String imei, final String flag) {
        // flag is the string "1" or "0" chosen by onToggle, and AlarmToggleResponseListener is
        // handed the same flag.
        Map<String, String> params = UserSession.getInstance().getSessionParams();
        params.put("imei", imei);
        params.put("flag", flag);
        DebugLog.i("imei:" + imei + ", flag:" + flag);
        RequestManager.getInstance().newGsonRequest(Request.Method.POST,
                "https://app1.api.example/CarcareService/setting/VoltageFlag",
                CommonResponseEntity.class,
                new AlarmToggleResponseListener(VoltageActivity.this, flag),
                new AlarmToggleErrorListener(VoltageActivity.this), params);
    }

    private void initViews() {
        titleBar = (TitleBarView) findViewById(R.id.voltage_title_bar);
        titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
        titleBar.setTitleText(R.string.low_voltage);
        titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
        titleBar.setBtnLeftOnclickListener(this);

        curVoltageText = (TextView) findViewById(R.id.tv_voltage);
        historyVoltageText = (TextView) findViewById(R.id.tv_voltage_history);
        historyTimeText = (TextView) findViewById(R.id.tv_voltage_history_time);
        alertVoltageText = (TextView) findViewById(R.id.tv_alert_voltage_value);
        alarmToggle = (ToggleButton) findViewById(R.id.tb_voltage);
        alarmToggle.setOnToggleChanged(this);
        seekBar = (SeekBar) findViewById(R.id.sb_voltage);
        seekBar.setOnSeekBarChangeListener(new VoltageSeekBarListener());

        alarmContentLayout = (LinearLayout) findViewById(R.id.ll_show_root);
        textMoveLayout = (TextMoveLayout) findViewById(R.id.text_move_layout);
        // The full display width in pixels; it sets both the label width and the per-step scale.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        progressLabel = new TextView(this);
        progressLabel.setBackgroundColor(Color.rgb(255, 255, 255));
        progressLabel.setTextColor(Color.rgb(0, 161, 229));
        progressLabel.setTextSize(12);
        labelLayoutParams = new ViewGroup.LayoutParams(screenWidth, 20);
        textMoveLayout.addView(progressLabel, labelLayoutParams);

        progressLabel.layout(0, 12, screenWidth, 50);
        progressLabel.setTextColor(getResources().getColor(R.color.color_454545));
        progressLabel.setGravity(Gravity.LEFT);
        // Sets max 50 and progressScale; the bar listener is already attached, so later progress
        // changes move the label with this scale.
        updateSeekBarRange();

        // 初始化开关状态
        String voltageFlag = settingState.getVoltageAlarmFlag();
        if (!StringUtil.isNullOrEmpty(voltageFlag)) {
            // The switch analytics event is sent only when a saved flag exists.
            MobclickAgent.onEvent(context, "ICZ_VehicleVoLtage_Switch");

            if ("1".equals(voltageFlag)) { // 开
                alarmToggle.setToggleOn();
                alarmContentLayout.setVisibility(View.VISIBLE);
            } else { // 关
                alarmToggle.setToggleOff();
                alarmContentLayout.setVisibility(View.GONE);
            }
        } else { // 关
            // With no saved flag, the toggle shows off and is made unclickable, so neither the
            // flag nor the hidden threshold controls can be reached from here.
            alarmToggle.setToggleOff();
            alarmContentLayout.setVisibility(View.GONE);
            alarmToggle.setClickable(false);
        }
    }

    /**
     * Fills the voltage views from a reply. Each non-null numeric field must parse with
     * Float.valueOf. A null current voltage shows "0", and null history fields show blank.
     */
    void showVoltageInfo(VoltageEntity entity) {
        String curVoltage = entity.getCurVoltage();
        String minTime = entity.getMinTime();
        String value = entity.getValue();
        String minVoltage = entity.getMinVoltage();

        if (curVoltage != null) {
            // Formats to one decimal, for example "12.46" becomes "12.5".
            curVoltageText.setText(String.format("%.1f", Float.valueOf(curVoltage.trim())));
        } else {
            curVoltageText.setText("0");
        }

        if (minVoltage != null) {
            historyVoltageText.setText(String.format("%.1f", Float.valueOf(minVoltage.trim())));
        } else {
            historyVoltageText.setText("");
        }

        if (minTime != null) {
            historyTimeText.setText(minTime);
        } else {
            historyTimeText.setText("");
        }

        if (!StringUtil.isNullOrEmpty(value)) {
            // A stored value of 0 shows as 10.0, the bottom of the range; the bar gets progress
            // -100, which SeekBar clamps to 0, so it matches the label.
            if ("0".equals(value)) {
                alertVoltageText.setText("10.0");
            } else {
                alertVoltageText.setText(String.format("%.1f", Float.valueOf(value.trim())));
            }

            float valueFloat = Float.valueOf(value.trim());
            seekBar.setProgress(convertVoltageToProgress(valueFloat));
        }
    }

    /**
     * Maps volts to 0.1 V steps above 10 V; for example, 12.3 gives round(23.0) = 23, and anything
     * below 10 gives negative progress.
     */
    int convertVoltageToProgress(float voltage) {
        return Math.round((voltage - 10f) * 10f);
    }

    private String formatProgressVoltage(int progress) {
        // Inverse of convertVoltageToProgress: progress 23 gives 10 + 2.3, shown as "12.3", and
        // the maximum 50 gives "15.0".
        double v = 10.0 + progress * 0.1;
        return String.format("%.1f", (float)v);
    }

    /**
     * 设置电量预警值
     */
    private void submitVoltageValue(String imei, String value) {
        // value is the one-decimal string from formatProgressVoltage, and
        // VoltageValueResponseListener receives the same string.
        Map<String, String> params = UserSession.getInstance().getSessionParams();
        params.put("imei", imei);
        params.put("value", value);
        DebugLog.i("imei:" + imei + ", value:" + value);
        RequestManager.getInstance().newGsonRequest(Request.Method.POST,
                "https://app1.api.example/CarcareService/setting/setVoltageValue",
                CommonResponseEntity.class,
                new VoltageValueResponseListener(VoltageActivity.this, value),
                new VoltageValueErrorListener(VoltageActivity.this), params);
    }

    public void updateSeekBarRange() {
        seekBar.setEnabled(true);
        seekBar.setMax(50);
        // Spreads the 50 steps over 80% of the screen width; for example, 1080 px gives 17.28 px
        // per step and 864 px at the maximum.
        progressScale = (float) (screenWidth / 50.0f * 0.8);
    }

    @Override
    public void onToggle(boolean on) {
        DebugLog.i("onToggle: " + on);
        // Each flip posts the new flag at once behind a loading dialog, and the threshold layout
        // is shown or hidden before the reply arrives.
        if (on) {
            alarmContentLayout.setVisibility(View.VISIBLE);
            showLoading("正在处理...");
            updateVoltageFlag(userEntity.getVEHICLE_DATA(), "1");
            if (voltageEntity != null) { // 开关打开时初始化SeekBar
                float value = 0f;
                // A null or blank saved value counts as 0, which converts to progress -100 and is
                // clamped to the bottom of the bar.
                String voltage = voltageEntity.getValue() == null ? "" : voltageEntity.getValue().trim();
                if (StringUtil.isNullOrEmpty(voltage)) {
                    value = Float.valueOf("0");
                } else {
                    value = Float.valueOf(voltage);
                }
                seekBar.setProgress(convertVoltageToProgress(value));
            }
        } else {
            alarmContentLayout.setVisibility(View.GONE);
            showLoading("正在处理...");
            updateVoltageFlag(userEntity.getVEHICLE_DATA(), "0");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_left:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Seek bar callbacks that update the floating label live and submit the threshold when the
     * touch is released.
     */
    private class VoltageSeekBarListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
            DebugLog.i("onProgressChanged: " + progress);

            // The label's left edge is progress times progressScale, so the label tracks the thumb
            // across 80% of the width.
            progressLabel.layout((int) (progress * progressScale), 20, screenWidth,
                    80);

            String text = formatProgressVoltage(progress);
            progressLabel.setText(text);
        }

        @Override
        public void onStartTrackingTouch(SeekBar arg0) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar arg0) {
            // The threshold is sent only when the drag ends, not on each progress change, using
            // the bar's final progress.
            MobclickAgent.onEvent(context, "ICZ_VehicleVoLtage_Bar");
            showLoading("处理中...");
            String value = formatProgressVoltage(arg0.getProgress());
            submitVoltageValue(userEntity.getVEHICLE_DATA(), value);
        }
    }
}
