/*
 * Lets the signed-in user bind a new phone number in two steps: request a verification code for
 * the typed number, then submit that number with the code. The get-code tap validates the number,
 * starts a 60-second countdown that locks the button, and posts the sendTel request. The save tap
 * in the title bar validates both fields, shows a loading view and posts setNewTel. Responses go
 * to listener objects that are given this activity. The countdown is cancelled in onDestroy, and
 * analytics page tracking is paired across onResume and onPause.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.listener.VolleyErrorListener;
import com.jalleto.carcare.entity.TelEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.entity.UserIDEntity;
import com.jalleto.carcare.entity.UserInfoEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.tools.UIUtils;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class BindTelActivity extends BaseActivity implements View.OnClickListener {

    // init views
    private TitleBarView titleBar;
    /**
     * Looked up in initViews but not read by any method of this class.
     */
    private View editRoot;
    EditText telEdit;
    EditText codeEdit;
    Button getCodeButton;

    /**
     * Built once in onCreate, started on each accepted get-code tap, and cancelled in onDestroy.
     */
    CodeCountdownTimer codeTimer;

    Context context = this;
    UserEntity currentUser;
    /**
     * Created while the activity is being constructed, with a reference to it, and attached to the
     * two edit fields in initListeners.
     */
    private TextWatcher telWatcher = new PhoneNumberTextWatcher(this);
    private TextWatcher codeWatcher = new CodeTextWatcher(this);

    private void initViews() {
        titleBar = (TitleBarView) findViewById(R.id.bind_tel_title_bar);
        editRoot = findViewById(R.id.ll_tel_edit_root);
        telEdit = (EditText) findViewById(R.id.et_tel_number);
        codeEdit = (EditText) findViewById(R.id.et_tel_code_check);
        getCodeButton = (Button) findViewById(R.id.btn_tel_get_code);
    }

    /**
     * Adds the number under "tel" to the session parameter map and posts it, expecting a
     * TelEntity. Success goes to BindTelResponseListener and failure to BindTelToastErrorListener,
     * and both receive this activity.
     */
    private void sendTelCode(String tel) {
        Map<String, String> headers = UserSession.getInstance().getSessionParams();
        headers.put("tel", tel);
        RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://api.example/CarcareService/setting/sendTel", TelEntity.class,
                new BindTelResponseListener(this), new BindTelToastErrorListener(this), headers);
    }

    /**
     * Sends the new number as "new_tel" and the code as "code" with the session parameters. The
     * reply is parsed into UserIDEntity, and errors use the shared VolleyErrorListener built on
     * this context.
     */
    private void setNewTel(String tel, String code) {
        Map<String, String> headers = UserSession.getInstance().getSessionParams();
        headers.put("new_tel", tel);
        headers.put("code", code);
        RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://api.example/CarcareService/setting/setNewTel", UserIDEntity.class,
                new UserIdResponseListener(this), new VolleyErrorListener(context), headers);
    }

    private void initListeners() {
        // The title bar shows a back button on the left and a "save" text on the right. Both are
        // routed to this activity's onClick and told apart by view id.
        titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
        titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
        titleBar.setTVRightIsShow(true);
        titleBar.setTvRightText(R.string.save);
        titleBar.setBtnLeftOnclickListener(this);
        titleBar.setTvRightOnclickListener(this);
        getCodeButton.setOnClickListener(this);
        telEdit.addTextChangedListener(telWatcher);
        codeEdit.addTextChangedListener(codeWatcher);
        titleBar.setTitleText(R.string.bind_tel);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id: the left title button closes the screen, the right title text
        // saves the number, and the get-code button requests a code.
        switch (v.getId()) {
        case R.id.title_btn_left:
            finish();
            break;
        case R.id.title_tv_right:
            String tel = telEdit.getText().toString();
            String code = codeEdit.getText().toString();
            // The checks run in order: a non-empty number, a number accepted by isMobileNO, then a
            // non-empty code. The first check that fails shows its toast and sends nothing. This
            // path has no separate 11-character check.
            if (!StringUtil.isNullOrEmpty(tel)) {
                if (UIUtils.isMobileNO(tel)) {
                    if (!StringUtil.isNullOrEmpty(code)) {
                        showLoading("正在绑定...");
                        setNewTel(tel, code);
                    } else {
                        ToastUtil.showShort(context, "验证码不能为空！");
                    }
                } else {
                    ToastUtil.showShort(context, "请输入有效的手机号！");
                }
            } else {
                ToastUtil.showShort(context, "手机号不能为空！");
            }
            break;
        case R.id.btn_tel_get_code:
            String phone=telEdit.getText().toString();
            if (!StringUtil.isNullOrEmpty(phone)) {
                if (UIUtils.isMobileNO(phone)) {
                    // An extra length check after isMobileNO: only a string of exactly 11
                    // characters goes on to the request.
                    if (11 == phone.length()) {
                        // The timer starts before the request is sent, so the button locks at
                        // once. In this class, it stays locked for the full countdown whatever the
                        // reply.
                        codeTimer.start();
                        sendTelCode(phone);
                    } else {
                        ToastUtil.showShort(context, "手机号应为11位数字！");
                    }
                } else {
                    ToastUtil.showShort(context, "请输入有效的手机号！");
                }
            } else {
                ToastUtil.showShort(context, "请先输入手机号！");
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_tel);
        currentUser = UserSession.getInstance().getUser();
        // 60000 ms in 1000 ms steps: the button is locked for about a minute, with one label
        // update per second.
        codeTimer = new CodeCountdownTimer(60000, 1000);
        initViews();
        initListeners();
    }

    /**
     * Get user info by userid
     */
    final void fetchUserInfo(String userid, String session) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("userid", userid);
        headers.put("session", session);
        DebugLog.i("userid:" + userid);
        RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://api.example/CarcareService/information/getuserinfo", UserInfoEntity.class,
                new UserInfoResponseListener(this, userid, session), new BindTelNetworkErrorListener(this), headers);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating the button after the activity has been
        // destroyed.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    /**
     * An inner class, so its callbacks can reach getCodeButton and getResources of the enclosing
     * activity.
     */
    class CodeCountdownTimer extends CountDownTimer {

        public CodeCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button gets back its dark text colour, a retry label,
            // and its clickable and enabled state.
            getCodeButton.setTextColor(getResources().getColor(R.color.color_454545));
            getCodeButton.setText("重新验证");
            getCodeButton.setClickable(true);
            getCodeButton.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division turns the remaining time into whole seconds. For example, 45300 ms
            // becomes 45, and the label reads "45秒".
            getCodeButton.setTextColor(getResources().getColor(R.color.color_ffffffff));
            getCodeButton.setClickable(false);
            getCodeButton.setEnabled(false);
            getCodeButton.setText(millisUntilFinished / 1000 + "秒");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page that onResume started under the same name.
        MobclickAgent.onPageEnd("BindTelActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BindTelActivity");
        MobclickAgent.onResume(this);
    }

}
