/*
 * Lets the logged-in user edit one profile field, chosen by the integer extra "page_type": 1 shows
 * a user-name editor and 2 shows a phone-change form with a verification-code button. The title
 * bar's save text validates the visible inputs, shows a loading message and posts to the server
 * through RequestManager with the session parameters plus the new values; separate listener
 * objects built with this activity handle each response. The code button starts a 60-second
 * countdown that disables it and shows the seconds left. onCreate must read the user and page type
 * before the views are set up, because setup reads both.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.CommonResponseEntity;
import com.jalleto.carcare.entity.PushDataEntity;
import com.jalleto.carcare.entity.TelEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.tools.UIUtils;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.ClearEditText;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class UserInfoEditActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Activity reference used for the toasts in the verification-code branch of onClick.
	 */
	Context context = this;
    private int pageType ;

    //title_bar
    private TitleBarView titleBar;

    //username
    private View userNameRoot;
    ClearEditText nameEdit; //用户名编辑框

    private View telEditRoot;
    Button getCodeButton; //修改手机号-获取验证码按钮
    EditText telNumberEdit; //修改手机号-新号码编辑框
    private EditText telCodeEdit; //修改手机号-验证码编辑框

    /**
     * Created once in onCreate and reused, so each start() restarts the same countdown.
     */
    CodeCountDownTimer codeTimer; //验证码倒计时

    //data
    private UserEntity user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_edit);

        // Read once here; setupTitleBar (page type 1) and onClick dereference it without a null
        // check.
        user = UserSession.getInstance().getUser(); //用户信息

        Intent intent = getIntent();
        // Falls back to 0 when the extra is absent; 0 matches no case in setupTitleBar or the save
        // branch, so saving then does nothing.
        pageType = intent.getIntExtra("page_type" , 0);

        // 60000 ms in total with a tick every 1000 ms.
        codeTimer = new CodeCountDownTimer(60000 , 1000);

        // initViews must run first because setupTitleBar uses the view fields it assigns.
        initViews();
        setupTitleBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they do not update the button after the activity is destroyed.
        if(codeTimer!=null)codeTimer.cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page record opened in onResume, so the two calls stay paired.
        MobclickAgent.onPageEnd("UserInfoEditActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("UserInfoEditActivity");
        MobclickAgent.onResume(this);
    }

    private void initViews(){
        titleBar = (TitleBarView) findViewById(R.id.user_info_edit_title_bar);

        userNameRoot = findViewById(R.id.ll_user_name_root);
        nameEdit = (ClearEditText) findViewById(R.id.et_user_info_name);

        telEditRoot = findViewById(R.id.ll_tel_edit_root);
        getCodeButton = (Button) findViewById(R.id.btn_tel_get_code);
        telNumberEdit = (EditText) findViewById(R.id.et_tel_number);
        telCodeEdit = (EditText) findViewById(R.id.et_tel_code_check);
    }

    private void setupTitleBar(){
        titleBar.setCommonTitle(0, 0, 8);
        titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
        titleBar.setTVRightIsShow(true);
        titleBar.setTvRightText(R.string.save);
        // Both title-bar callbacks go to onClick, which dispatches on the clicked view's id.
        titleBar.setTvRightOnclickListener(this);
        titleBar.setBtnLeftOnclickListener(this);

        // Registered for every page type, though the button sits in the phone section that only
        // page type 2 makes visible.
        getCodeButton.setOnClickListener(this);

        switch (pageType){
            case 1:
                titleBar.setTitleText(R.string.change_name);
                userNameRoot.setVisibility(View.VISIBLE);

                nameEdit.setText(user.getUSER_NAME());
                break;
            case 2:
                // The watcher is attached only on the phone page; the field initializer has
                // already created it before onCreate ran.
                telNumberEdit.addTextChangedListener(textWatcher);

                titleBar.setTitleText(R.string.change_tel);
                telEditRoot.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_tv_right:
                String userId = String.valueOf(user.getUSERID());
                if(pageType==1){
                    String userName = nameEdit.getText().toString();
                    if(!StringUtil.isNullOrEmpty(userName)){
                        showLoading("正在保存...");
                        saveUsername(userName);
                    }else{
                        ToastUtil.showShort(this , "用户名不能为空！");
                    }
                }else if(pageType==2){
                    String newTelNumber = telNumberEdit.getText().toString();
                    String telVerifyCode = telCodeEdit.getText().toString();
                    // Checks run in order: number not empty, number accepted by isMobileNO, code
                    // not empty. The first failure shows a toast and stops, and the loading
                    // message appears only when a request is sent.
                    if (!StringUtil.isNullOrEmpty(newTelNumber)) {
                        if (UIUtils.isMobileNO(newTelNumber)) {
                            if(!StringUtil.isNullOrEmpty(telVerifyCode)){
                                showLoading("正在保存...");
                                saveNewTel(newTelNumber, telVerifyCode);
                            }else{
                                ToastUtil.showShort(this, "验证码不能为空！");
                            }
                        } else {
                            ToastUtil.showShort(this, "请输入有效的手机号！");
                        }
                    } else {
                        ToastUtil.showShort(this, "手机号不能为空！");
                    }
                }

                break;

            case R.id.title_btn_left:
                finish();
                break;
            case R.id.btn_tel_get_code:
                String getCodeTelNumber = telNumberEdit.getText().toString();
                /*
                根据手机号获取验证码并倒计时
                 */
                if(!StringUtil.isNullOrEmpty(getCodeTelNumber)){
                    if(UIUtils.isMobileNO(getCodeTelNumber)){
                        // After the format check, the length must be exactly 11; for example, a
                        // 10-character number that isMobileNO accepts still gets the length toast.
                        if(11==getCodeTelNumber.length()){
                            // The timer starts before the request is made, so the button is
                            // disabled at once whatever the server returns.
                            codeTimer.start();
                            requestTelCode(getCodeTelNumber);
                        }else{
                            ToastUtil.showShort(context , "手机号应为11位数字！");
                        }
                    }else{
                        ToastUtil.showShort(context , "请输入有效的手机号！");
                    }
                }else{
                    ToastUtil.showShort(context , "请先输入手机号！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Non-static inner class, so its callbacks can reach getCodeButton and getResources of the
     * enclosing activity.
     */
    class CodeCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button's colour, enables it again and relabels it so the user can ask
            // for a new code.
            getCodeButton.setTextColor(getResources().getColor(R.color.color_454545));
            getCodeButton.setText("重新验证");
            getCodeButton.setClickable(true);
            getCodeButton.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCodeButton.setTextColor(getResources().getColor(R.color.color_ffffffff));
            // Reapplied on every tick, so the button stays disabled for the whole countdown.
            getCodeButton.setClickable(false);
            getCodeButton.setEnabled(false);
            // Integer division truncates; for example, 45800 ms remaining shows as 45.
            getCodeButton.setText(millisUntilFinished / 1000 + "秒");
        }
    }


    private void saveUsername(String userName) {
        UserSession userSession = UserSession.getInstance();
        // Adds this request's field to the session parameter map before sending.
        Map<String, String> params = userSession.getSessionParams();
        params.put("username", userName);
        // The response is parsed into PushDataEntity. Success and error go to listeners
        // constructed with this activity.
        RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://app1.api.example/CarcareService/setting/setUsername", PushDataEntity.class, new UserNameUpdateListener(this), new UserNameErrorListener(this), params);
    }

    private void saveNewTel(String telNumber , String code) {
        UserSession userSession = UserSession.getInstance();
        Map<String, String> params = userSession.getSessionParams();
        params.put("new_tel", telNumber);
        params.put("code" , code);
        // The new number is also passed to the success listener, so the response handler has it
        // without reading the field again.
        RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://app1.api.example/CarcareService/setting/setNewTel", CommonResponseEntity.class, new LoginNameUpdateListener(this , telNumber), new TelUpdateErrorListener(this), params);
    }


    private void requestTelCode(String tel){
        UserSession userSession = UserSession.getInstance();
        Map<String , String> params = userSession.getSessionParams();
        params.put("tel" , tel);
        // The response is parsed into TelEntity. Failures go to UserInfoEditErrorListener, while
        // the countdown started in onClick keeps running.
        RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://app1.api.example/CarcareService/setting/sendTel", TelEntity.class, new TelCodeListener(this), new UserInfoEditErrorListener(this), params);
    }

    /**
     * Field initializers run at construction, before onCreate, so this watcher already exists when
     * setupTitleBar attaches it.
     */
    private TextWatcher textWatcher = new PhoneLengthWatcher(this);
}
