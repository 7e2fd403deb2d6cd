/*
 * Binds a device to the current user. The user types or scans a 15-character IMEI, enters the code
 * from the package, and taps Next, which validates the input, shows a loading view and posts
 * setAutoBing. scanCode opens CaptureActivity with request code 1, and onActivityResult copies the
 * scanned value into the IMEI field. In onCreate the activity starts the push agent, registers
 * itself with the shared ActivityManager, and reads a "login_type" extra.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.CodeCheckEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.ActivityManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.jalleto.carcare.zxing.CaptureActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.Map;

public class BindingDeviceActivity extends BaseActivity implements View.OnClickListener {

    // init views
    private TitleBarView titleBar;
    private EditText imeiEdit;
    private EditText codeEdit;
    private Button nextButton;

    Context context = this;

    UserEntity currentUser;
    /**
     * Login type passed in by the caller.
     */
    int loginType = 0;

    private void initViews() {
        titleBar = (TitleBarView) findViewById(R.id.bind_title_bar);
        titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
        titleBar.setBtnLeftOnclickListener(this);
        titleBar.setTitleText(R.string.device_activate);
        titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
        titleBar.setBtnLeftOnclickListener(this);
        imeiEdit = (EditText) findViewById(R.id.et_binding_input);
        codeEdit = (EditText) findViewById(R.id.et_binding_code_input);
        nextButton = (Button) findViewById(R.id.btn_next_step_car_type);
        nextButton.setOnClickListener(this);
    }

    /**
     * Sends code and imei with the session parameters, expecting a CodeCheckEntity. The response
     * listener also receives the IMEI string.
     */
    private void bindDevice(String code, String imei) {
        Map<String, String> headers = UserSession.getInstance().getSessionParams();
        headers.put("code", code);
        headers.put("imei", imei);
        RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://api.example/CarcareService/autoType/setAutoBing", CodeCheckEntity.class,
                new BindingDeviceResponseListener(this, imei), new BindingDeviceErrorListener(this), headers);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one scanCode uses, and its "result" extra fills the IMEI field,
        // which stays editable before Next. Request code 2 only shows a "scan cancelled" toast.
        switch (requestCode) {
        case 1:
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String sn = bundle.getString("result");
                imeiEdit.setText(sn);
            }
            break;
        case 2:
            ToastUtil.showShort(BindingDeviceActivity.this, "扫描取消");
            break;
        default:
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_btn_left:
            finish();
            break;
        case R.id.btn_next_step_car_type:
            String imei = imeiEdit.getText().toString();
            if (!StringUtil.isNullOrEmpty(imei)) {
                // Only the length is tested here: exactly 15 characters passes, and anything else
                // shows the IMEI-format toast.
                if (15 == imei.length()) {
                    String code = codeEdit.getText().toString();
                    if (!StringUtil.isNullOrEmpty(code)) {
                        // The loading view is shown before the request goes out, so it stays up
                        // while the request is in flight.
                        showLoading("正在处理...");
                        bindDevice(code, imei);
                    } else {
                        ToastUtil.showShort(context, "请输入包装上的code码（4位数字）!");
                    }
                } else {
                    ToastUtil.showShort(context, "IMEI条形码为15位数字");
                }
            } else {
                ToastUtil.showShort(context, "输入设备上的IMEI条形码！");
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding);
        // Calls the push agent's app-start hook each time this screen is created.
        PushAgent.getInstance(this).onAppStart();
        // Registered under the key "BindingDeviceActivity" with the app-wide ActivityManager.
        ActivityManager.getInstance().registerActivity("BindingDeviceActivity", this);
        currentUser = UserSession.getInstance().getUser();
        // Falls back to 0 when the intent has no "login_type" extra.
        loginType = getIntent().getIntExtra("login_type", 0);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BindingDeviceActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BindingDeviceActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * Its single View parameter matches the signature that an android:onClick layout attribute
     * needs.
     */
    public void scanCode(View v) {
        // 开启二维码扫描界面
        Intent openCameraIntent = new Intent(this, CaptureActivity.class);
        // With CLEAR_TOP, if a CaptureActivity is already in the task, the activities above it are
        // cleared instead of a second copy being stacked.
        openCameraIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(openCameraIntent, 1);
    }
}
