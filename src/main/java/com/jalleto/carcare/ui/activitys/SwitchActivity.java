/*
 * Shows one on/off setting of the user's vehicle, picked by the "menu_type" extra: 0 for the fire
 * switch, 1 for vibration, 2 for the trip switch. initViews reads the user and the saved setting
 * state from the session and draws the current state. Tapping the switch sends the opposite flag
 * to the matching server endpoint, using the user's vehicle data as the imei. The response
 * listeners get this activity and the requested flag. setSwitchOnOff redraws the switch and keeps
 * switchOn in step with the image.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.PushDataEntity;
import com.jalleto.carcare.entity.SettingStateEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 智能开关界面
 *
 */
public class SwitchActivity extends BaseActivity {
    private TitleBarView titleBar;// 标题部份。
    private RelativeLayout carRoot;
    private String menuTitle;
    private int menuType;
    private UserEntity userEntity;
    String vehicleData;
    private String userId;
    /**
     * Only updateSwitchImage writes this, so it always matches the switch drawable on screen.
     */
    boolean switchOn = false;// 按钮现在处于的状态，默认为关闭。
    ImageView carImage;
    TextView stateText;
    private ImageView switchImage;
    /**
     * This class reads it to draw the switch and to pick the next flag, but never changes it
     * itself.
     */
    private SettingStateEntity settingState;// 设置的状态。
    Context context =this;
    private void initViews() {
        Intent intent = this.getIntent();
        menuTitle = intent.getStringExtra("menu_title");
        // Defaults to 0, so a missing extra opens the fire switch setting. A value other than 0, 1
        // or 2 leaves the views as the layout defines them and makes taps do nothing.
        menuType = intent.getIntExtra("menu_type", 0);
        titleBar = (TitleBarView) findViewById(R.id.switch_title_bar);
        titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
        titleBar.setBtnLeftWithSrc((R.drawable.title_back_img_bg));
        titleBar.setTitleText(menuTitle);
        titleBar.setBtnLeftOnclickListener(new View.OnClickListener() {// 返回

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        carRoot = (RelativeLayout) findViewById(R.id.rl_swich_car_root);
        // 从session中读用户登录信息
        userEntity = UserSession.getInstance().getUser();
        settingState = UserSession.getInstance().getSettingState();
        // Assumes a logged-in session: a null user or setting state makes these lines throw
        // NullPointerException.
        userId=String.valueOf(userEntity.getUSERID());
        vehicleData=userEntity.getVEHICLE_DATA();
        carImage = (ImageView) findViewById(R.id.img_alarm_car);
        stateText = (TextView) findViewById(R.id.tv_switch_state);
        switchImage = (ImageView) findViewById(R.id.btn_switch);
        switch (menuType){
            case 0:// 断电报警。
                // The stored flag is compared with the on text. Any other value, the off text
                // included, draws the off state, and a null flag throws.
                if (settingState.getFireSwitch().equals(AppConstants.flagOnText)) {
                    updateSwitchImage(true);
                    stateText.setText(R.string.state_on);
                    // For the fire and trip settings the car root view is hidden in both branches;
                    // only the vibration setting leaves it visible.
                    carRoot.setVisibility(View.GONE);
                    carImage.setImageDrawable(getResources().getDrawable(R.drawable.car_on_icon));

                }else {
                    updateSwitchImage(false);
                    stateText.setText(R.string.state_off);
                    carRoot.setVisibility(View.GONE);
                    carImage.setImageDrawable(getResources().getDrawable(R.drawable.car_off_icon));
                }
                break;
            case 1:// 震动
                if (settingState.getShakeSwitch().equals(AppConstants.flagOnText)) {
                    updateSwitchImage(true);
                    stateText.setText(R.string.state_on);
                    carImage.setImageDrawable(getResources().getDrawable(R.drawable.car_on_icon));

                }else {
                    updateSwitchImage(false);
                    stateText.setText(R.string.state_off);
                    carImage.setImageDrawable(getResources().getDrawable(R.drawable.car_off_icon));
                }
                break;
            case 2:// 单丁
                if (settingState.getTripSwitch().equals(AppConstants.flagOnText)) {
                    updateSwitchImage(true);
                    stateText.setText(R.string.state_on);
                    carRoot.setVisibility(View.GONE);
                    carImage.setImageDrawable(getResources().getDrawable(R.drawable.car_on_icon));

                }else {
                    updateSwitchImage(false);
                    stateText.setText(R.string.state_off);
                    carRoot.setVisibility(View.GONE);
                    carImage.setImageDrawable(getResources().getDrawable(R.drawable.car_off_icon));
                }
                break;
        }
        switchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the user has no vehicle data, since that value is sent as
                // the device's imei.
                if (!StringUtil.isNullOrEmpty(vehicleData)){
                    setCarStatus(vehicleData);
                }
            }
        });

    }

    /**
     * Picks the request for the current menu type and asks for the opposite of the stored flag. A
     * stored off text requests on, and any other value, on included, requests off. Nothing is
     * redrawn here; the response listener receives the requested flag.
     */
    void setCarStatus(String imel) {

                switch (menuType){
                    case 0:// 断电报警
                        setFireSwitch(imel, settingState.getFireSwitch().equals(AppConstants.flagOffText) ? AppConstants.flagOnText : AppConstants.flagOffText, switchOn);
                        break;
                    case 1:// 震动
                        setVibration(imel, settingState.getShakeSwitch().equals(AppConstants.flagOffText) ? AppConstants.flagOnText : AppConstants.flagOffText, switchOn);
                        break;
                    case 2:// 单丁
                        setTripSwitch(imel, settingState.getTripSwitch().equals(AppConstants.flagOffText) ? AppConstants.flagOnText : AppConstants.flagOffText);
                        break;
                }
    }

    private void setTripSwitch(final String imei, final String flag) {
        Map<String, String> params = UserSession.getInstance().getSessionParams();
        params.put("imei", imei);                     // imei
        params.put("flag", flag);                 // 状态
        // The flag sent here also goes to the response listener, so the result can be applied as
        // the flag that was asked for.
        RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://app1.carservice.example/CarcareService/setting/tripSwitch", PushDataEntity.class, new SwitchTripResponseListener(this, flag), new SwitchTripErrorListener(this), params);

    }

    void setSwitchOnOff(boolean isOn) {
        updateSwitchImage(isOn);
    }

    private void updateSwitchImage(boolean isOn) {
        if (isOn) {
            switchOn = true;
            switchImage.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));
        } else {
            switchOn = false;
            switchImage.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
        }

    }

    /**
     * Reads the user and setting state from the session again. onCreate calls it after initViews
     * has already drawn the screen, so the values read here only affect later taps.
     */
    private void loadSettings() {
        userEntity = UserSession.getInstance().getUser();
        settingState = UserSession.getInstance().getSettingState();
    }

    // 事件统计。
    final void recordEvent(String eventId, String state) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("state", state);
        MobclickAgent.onEvent(context, eventId, map);
    }

    private void setFireSwitch(final String imei, final String flag, final boolean switchOn) {
        Map<String, String> params = UserSession.getInstance().getSessionParams();
        params.put("imei", imei);                     // imei
        params.put("flag", flag);                 // 状态
        RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://app1.carservice.example/CarcareService//setting/fireSwitch", PushDataEntity.class, new SwitchFireResponseListener(this, flag), new SwitchErrorListener(this), params);

    }

    // 设置震动
    public void setVibration(final String imei, final String flag, final boolean switchOn) {
        Map<String, String> params = UserSession.getInstance().getSessionParams();
        params.put("imei", imei);                     // imei
        params.put("flag", flag);                 // 状态
        // Vibration requests also carry an empty "value" entry next to imei and flag.
        params.put("value", "");
        RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://app1.carservice.example/CarcareService/setting/setVibration", PushDataEntity.class,
                new SwitchShakeResponseListener(this, flag),
                new SwitchRequestErrorListener(this), params).getTimeoutMs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch);

        // Reports the app start to the push library before the views are set up.
        PushAgent.getInstance(this).onAppStart();
        initViews();
        loadSettings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SwitchActivity");
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SwitchActivity");
        MobclickAgent.onResume(this);
    }
}
