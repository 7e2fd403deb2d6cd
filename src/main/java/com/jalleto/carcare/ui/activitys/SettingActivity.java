/*
 * The system settings screen. It opens rows for device, about-us, notice and track-map settings,
 * plus an exit button. onCreate saves the push registration id to SharedPreferences when one
 * exists, and logs out at once if started with the "exit" extra. When a session user exists, it
 * requests the device status and the GPS switch state for that user's vehicle data, and the GPS
 * state is requested again on restart. The exit button asks for confirmation only when a saved
 * device token exists. The status handed to DeviceActivity is whatever setStatus last stored.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.CommonResponseEntity;
import com.jalleto.carcare.entity.State.Status;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.SPUtils;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.jalleto.carcare.ui.widgets.dialog.AlertDialogBuilder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

import java.util.Map;

/**
 * 功能：系统设置
 *
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private TitleBarView titleBar;
    Context context = this;

    private RelativeLayout deviceLayout, aboutUsLayout, noticLayout,
            trackMapLayout;
    private Button exitButton;

    /**
     * Starts at -1 and is sent to the track screen as a string, so "-1" is sent until something
     * changes it.
     */
    int gpsSwitch = -1;
    TextView deviceStatusText, trackStatusText;
    private UserEntity user;
    private Status status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // pushAgent is declared further down and is assigned here before anything else in
        // onCreate.
        pushAgent = PushAgent.getInstance(this);

        String device_token = UmengRegistrar.getRegistrationId(this);

        // The token is saved only when it is non-empty, so a token saved earlier stays in place
        // when the registration id comes back empty.
        if (!StringUtil.isNullOrEmpty(device_token)) {
            DebugLog.i(" device_token:" + device_token);

            SPUtils.put(this, "device_token", device_token);
        }

        // Calling equals on the literal avoids a null-pointer error when the extra is missing.
        // logout runs before initViews, so its loading dialog starts before the rows are wired.
        if ("exit".equals(getIntent().getStringExtra("exit"))) {
            logout(device_token);
        }
        initViews();
    }

    private void initViews() {
        titleBar = (TitleBarView) findViewById(R.id.setting_title_bar);
        titleBar.setCommonTitle(0, 0, 8);
        titleBar.setTitleText(R.string.sys_setting);
        titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
        titleBar.setBtnLeftOnclickListener(this);

        deviceLayout = (RelativeLayout) findViewById(R.id.rl_device);
        aboutUsLayout = (RelativeLayout) findViewById(R.id.rl_about_us);
        noticLayout = (RelativeLayout) findViewById(R.id.rl_notic);
        exitButton = (Button) findViewById(R.id.btn_exit);
        deviceStatusText = (TextView) findViewById(R.id.tv_device_status);
        trackStatusText = (TextView) findViewById(R.id.tv_trck_status);
        trackMapLayout = (RelativeLayout) findViewById(R.id.rl_track_map);

        deviceLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        noticLayout.setOnClickListener(this);
        trackMapLayout.setOnClickListener(this);

        String flag = MainApp.getInstance().getCache().getAsString("Analoglogin");
        // The "Analoglogin" cache flag disables the device, about-us, notice and track-map rows
        // and the exit button. The title back button stays usable.
        if (!StringUtil.isNullOrEmpty(flag) && "Analoglogin".equals(flag)) {
            deviceLayout.setEnabled(false);
            aboutUsLayout.setEnabled(false);
            exitButton.setEnabled(false);
            noticLayout.setEnabled(false);
            trackMapLayout.setEnabled(false);
        }

        // 获取设备状态
        user = UserSession.getInstance().getUser();
        // With no session user, neither status request is sent, so status stays null and gpsSwitch
        // stays -1.
        if (user != null) {
            loadDeviceStatus(user.getVEHICLE_DATA());
            loadGpsStatus(user.getVEHICLE_DATA());
        }
    }

    /**
     * 功能：获取gps
     *
     * @param vehicleData vehicleData
     */
    private void loadGpsStatus(String vehicleData) {
        Map<String, String> paramMap = UserSession.getInstance()
                .getSessionParams();
        // vehicleData is put into the map returned by the session before the request is built.
        paramMap.put("vehicleData", vehicleData);
        RequestManager.getInstance().newStringRequest(
                Request.Method.POST,
                "http://app1.carservice.example/CarcareService/setting/getGPSSwithInfo",
                new TrackSwitchResponseListener(this),
                new SettingTrackErrorListener(this),
                paramMap);
    }

    /**
     * 功能：退出登录
     *
     * @param device_token 设备token
     */
    final void logout(String device_token) {
        showLoading("正在退出...");
        Map<String, String> paramMap = UserSession.getInstance()
                .getSessionParams();
        // The token passed in is sent as "token". From onCreate this is the current registration
        // id, which may be empty.
        paramMap.put("token", device_token);

        // Unlike the status calls, this is a Gson request whose response is parsed into
        // CommonResponseEntity.
        RequestManager.getInstance().newGsonRequest(Request.Method.POST,
                "http://app1.carservice.example/CarcareService/member/loginOut",
                CommonResponseEntity.class,
                new LogoutResponseListener(this),
                new LogoutErrorListener(this), paramMap);

    }

    /**
     * 功能：获取设备状态
     *
     * @param vehicleData vehicleData
     */
    private void loadDeviceStatus(String vehicleData) {
        Map<String, String> paramMap = UserSession.getInstance()
                .getSessionParams();
        paramMap.put("vehicleData", vehicleData);
        RequestManager.getInstance().newStringRequest(
                Request.Method.POST,
                "http://app1.carservice.example/CarcareService/condition/status",
                new DeviceStatusResponseListener(this),
                new SettingRequestErrorListener(this),
                paramMap);
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // imgBuy calls onClick again with exitButton, so it goes through the btn_exit branch
            // and its confirmation dialog.
            case R.id.imgBuy:
                onClick(exitButton);
                break;
            case R.id.title_btn_left:
                finish();
                break;
            case R.id.rl_device:
                Intent intent = new Intent(this, DeviceActivity.class);
                // status is null here unless setStatus has been called.
                intent.putExtra("status", status);
                startActivity(intent);
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rl_notic:
                startActivity(new Intent(this, NoticSettingActivity.class));
                break;
            case R.id.rl_track_map:
                Intent gpsIntent = new Intent();
                // The int is sent as text. For example, -1 becomes "-1".
                gpsIntent.putExtra("switchFlag", gpsSwitch + "");
                gpsIntent.setClass(context, TrackGPSSwithActivity.class);
                startActivity(gpsIntent);
                break;
            case R.id.btn_exit:
                // This reads the token saved in onCreate, defaulting to "". With no saved token,
                // the exit click shows nothing.
                final String deviceToken = (String) SPUtils.get(this,
                        "device_token", "");
                if (!StringUtil.isNullOrEmpty(deviceToken)) {

                    new AlertDialogBuilder(context).builder().setTitle("提示")
                            .setMessage("确定要退出程序吗?")
                            .setPositiveButton("确定", new SettingItemClickListener(this, deviceToken))
                            .setNegativeButton("取消", new SettingNoopClickListener(this))
                            .show();

                }

                break;
        }
    }

    /**
     * Field initializers like this one run when the activity is constructed, before onCreate, so
     * the callback only holds a reference to the activity at that point.
     */
    public IUmengUnregisterCallback unregisterCallback = new UmengUnregisterCallback(this);

    PushAgent pushAgent;

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("SettingActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On restart only the GPS switch state is requested again, not the device status.
        if (user != null) {
            loadGpsStatus(user.getVEHICLE_DATA());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SettingActivity");
        MobclickAgent.onResume(this);
    }
}
