/*
 * Logs in with a phone number and an SMS code. The screen registers itself with ActivityManager as
 * LoginActivity so later steps of the flow can close it. Tapping the code button sends the number
 * to sendCode, and tapping login shows a progress dialog and posts phone and code. completeLogin
 * and handleLoginResult are package-visible: the first fetches user info and stores the login
 * type, and the second sends the user to the main screen, car style selection or device binding.
 * Replies and errors go to separate listener classes that receive this activity.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.TelEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.entity.UserIDEntity;
import com.jalleto.carcare.entity.UserInfoEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.ActivityManager;
import com.jalleto.carcare.tools.SPUtils;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.tools.UIUtils;
import com.jalleto.carcare.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机号 + 短信验证码登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * These fields are package-visible so the listener classes can read the context and the
	 * inputs.
	 */
	Context context;
	ProgressDialog progressDialog;
	EditText phoneEdit;
	EditText codeEdit;
	private Button getCodeButton;
	private Button loginButton;
	private Button lcLoginButton;
	/**
	 * Set in completeLogin and read later by handleLoginResult, so completeLogin must run first.
	 */
	private int loginType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Registered before any view is set up, under the same name that handleLoginResult later
		// unregisters.
		ActivityManager.getInstance().registerActivity("LoginActivity", this);
		context = this;
		initViews();
	}

	private void initViews() {
		phoneEdit = (EditText) findViewById(R.id.et_login_phone);
		codeEdit = (EditText) findViewById(R.id.et_login_code);
		getCodeButton = (Button) findViewById(R.id.btn_login_get_code);
		loginButton = (Button) findViewById(R.id.btn_login);
		lcLoginButton = (Button) findViewById(R.id.btn_lc_login);

		// 添加输入框限制长度监听
		phoneEdit.addTextChangedListener(new LoginPhoneLengthWatcher(this));
		codeEdit.addTextChangedListener(new LoginCodeLengthWatcher(this));
		// Only the phone field gets a focus listener.
		phoneEdit.setOnFocusChangeListener(new LoginFocusChangeListener(this));

		getCodeButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		lcLoginButton.setOnClickListener(this);
	}

	private void sendCode(String tel) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("tel", tel);
		// Only the tel parameter is sent. The reply goes to LoginTelListener and failures to
		// LoginTelErrorListener.
		RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://app1.service.example/CarcareService/autofun/sendCode",
				TelEntity.class, new LoginTelListener(this), new LoginTelErrorListener(this), map);
	}

	private void login(String tel, String code) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("tel", tel);
		map.put("code", code);
		RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://app1.service.example/CarcareService/autofun/codeLogin",
				UserIDEntity.class, new LoginUserIdListener(this), new LoginUserIdErrorListener(this), map);
	}

	/*
	 * 登录成功后获取个人信息
	 */
	final void completeLogin(String userId, String session, int loginType) {
		this.loginType = loginType;
		Map<String, String> map = new HashMap<String, String>();
		map.put("userid", userId);
		map.put("session", session);
		// The userid and session are passed to the reply listener as well as sent, so it has them
		// when the reply arrives.
		RequestManager.getInstance().newGsonRequest(Request.Method.POST,
				"http://app1.service.example/CarcareService/information/getuserinfo",
				UserInfoEntity.class, new LoginUserInfoResponseListener(this, userId, session),
				new LoginErrorDismissListener(this), map);
	}

	/*
	 * 对登录成功后返回的用户数据进行处理
	 */
	final void handleLoginResult(UserEntity useEntity) {
		if (!StringUtil.isNullOrEmpty(useEntity.getVEHICLE_DATA())) {
			// 用户绑定了设备 STYLEID>0 代表选车了，否则代表未选车型
			if (useEntity.getSTYLEID() > 0) {
				// The login type is saved only on paths that end the login choice: here and on the
				// binding path below.
				SPUtils.put(context, "login_type", loginType);
				// Unregistered before finish so the registry no longer holds a closed screen.
				ActivityManager.getInstance().unregisterActivity("LoginActivity");
				ToastUtil.showShort(context, "登录成功");
				startActivity(new Intent(context, MainActivity.class));
				finish();
			} else {
				// 跳转至选择车型界面
				Intent intent = new Intent(context, CarStyleRootActivity.class);
				intent.putExtra("login_type", loginType);
				startActivity(intent);
			}
		} else {
			// 跳转至绑定设备界面
			SPUtils.put(context, "login_type", loginType);
			Intent intent = new Intent(context, BindingDeviceActivity.class);
			intent.putExtra("login_type", loginType);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		// The phone text is read once and used by both the code and login branches.
		String phone = phoneEdit.getText().toString();
		switch (v.getId()) {

		case R.id.btn_login_get_code:
			// Example: "13800000000" passes the format check, while "12345" gets the invalid
			// number toast and sends nothing.
			if (UIUtils.isMobileNO(phone)) {
				sendCode(phone);
			} else {
				ToastUtil.showShort(context, "请输入有效的手机号！");
			}
			break;

		case R.id.btn_login:
			UIUtils.collapseSoftInputMethod(context, phoneEdit);
			// Both fields are collapsed, since either one may hold the keyboard.
			UIUtils.collapseSoftInputMethod(context, codeEdit);
			String code = codeEdit.getText().toString();
			// Here the phone is only checked for being non-blank, not for its format.
			if (!StringUtil.isNullOrEmpty(phone) && !StringUtil.isNullOrEmpty(code)) {
				progressDialog = new ProgressDialog(this);
				progressDialog.setTitle("登录提示");
				progressDialog.setMessage("正在登录,请稍候...");
				progressDialog.setIndeterminate(true);
				// The dialog can be dismissed by the user, and the request still goes on.
				progressDialog.setCancelable(true);
				progressDialog.show();
				login(phone, code);
			} else {
				ToastUtil.showShort(context, "亲，信息不完整!");
			}
			break;

		case R.id.btn_lc_login:
			startActivity(new Intent(context, LcLoginActivity.class));
			break;

		default:
			break;
		}
	}

}
