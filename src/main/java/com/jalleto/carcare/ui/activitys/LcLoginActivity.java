/*
 * Login screen that takes an account and password, posts them to a login endpoint and then opens
 * the next screen based on the returned user data. onCreate loads the layout and calls initViews,
 * which wires the title bar, the login button and the password toggle to onClick. A valid login
 * click creates and shows progressDialog, then login sends the request with listener objects that
 * each hold this activity. handleLoginResult and fetchUserInfo are package-visible and are not
 * called within this class. handleLoginResult dismisses progressDialog, so it may run only after a
 * login click has created it.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.entity.UserIDEntity;
import com.jalleto.carcare.entity.UserInfoEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.ActivityManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.SPUtils;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.tools.UIUtils;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles its own clicks, so onClick tells the title bar back button, the login button and the
 * password toggle apart by view id.
 */
public class LcLoginActivity extends BaseActivity implements View.OnClickListener {
	Context context;
	/**
	 * A new dialog is made on each valid login click; every branch of handleLoginResult dismisses
	 * it.
	 */
	ProgressDialog progressDialog;
	private LinearLayout accountLayout;
	private ImageView passwordToggleView;
	private Button loginButton;
	private TitleBarView titleBarView;
	/**
	 * 0 means the password is masked and 1 means it is shown; onClick flips between the two.
	 */
	private int passwordVisibleState = 0;
	EditText accountEdit;
	private EditText passwordEdit;
	private TextWatcher accountWatcher = new LcLoginPhoneLengthWatcher(this);
	private TextWatcher passwordWatcher = new LcLoginTextWatcher(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lc_login);
		// Registered under "LcLoginActivity"; only the successful path in handleLoginResult
		// unregisters it.
		ActivityManager.getInstance().registerActivity("LcLoginActivity", this);
		context = this;
		initViews();
	}

	/**
	 * Must run after setContentView, because findViewById looks up views in that layout.
	 */
	private void initViews() {
		passwordToggleView = (ImageView) findViewById(R.id.btn_login_get_mima);
		passwordToggleView.setOnClickListener(this);
		loginButton = (Button) findViewById(R.id.btn_login);
		accountEdit = (EditText) findViewById(R.id.et_login_account);
		accountLayout = (LinearLayout) findViewById(R.id.ll_account);
		passwordEdit = (EditText) findViewById(R.id.et_login_password);
		titleBarView = (TitleBarView) findViewById(R.id.login_title_bar);

		// 添加输入框限制长度监听
		accountEdit.addTextChangedListener(accountWatcher);

		titleBarView.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBarView.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBarView.setBtnLeftOnclickListener(this);
		titleBarView.setTitleText("乐乘登录");

		loginButton.setOnClickListener(this);
	}

	/*
	 * 对登录成功后返回的用户数据进行处理
	 */
	final void handleLoginResult(UserEntity useEntity) {

		// Three outcomes: null or empty vehicle data opens device binding; a STYLEID above 0 opens
		// the main screen; otherwise car style selection opens. For example, STYLEID 0 with
		// vehicle data present leads to CarStyleRootActivity.
		if (!StringUtil.isNullOrEmpty(useEntity.getVEHICLE_DATA())) {
			// 用户绑定了设备 STYLEID>0 代表选车了，否则代表未选车型
			DebugLog.i("deviceID--->" + useEntity.getVEHICLEID());

			if (useEntity.getSTYLEID() > 0) {
				progressDialog.dismiss();
				// The ids come from UserSession, not from useEntity, so the session must already
				// hold them when this runs.
				UserIDEntity userIDEntity = UserSession.getInstance().getUserId();
				// 保存到本地
				SPUtils.put(context, "uer_id", String.valueOf(userIDEntity.getUserid()));
				SPUtils.put(context, "session", String.valueOf(userIDEntity.getSession()));
				SPUtils.put(context, "login_type", 2);
				// 登录成功关闭此页面
				ActivityManager.getInstance().unregisterActivity("LcLoginActivity");
				ToastUtil.showShort(context, "登录成功");
				startActivity(new Intent(context, MainActivity.class));
				// Only this branch finishes the activity; the other two branches leave it on the
				// back stack.
				finish();
			} else {
				// 跳转至选择车型界面
				progressDialog.dismiss();
				Intent intent = new Intent(context, CarStyleRootActivity.class);
				intent.putExtra("login_type", 2);
				startActivity(intent);
			}

		} else {
			// 跳转至绑定设备界面
			progressDialog.dismiss();
			// On this path login_type is saved but the user id and session are not.
			SPUtils.put(context, "login_type", 2);
			Intent intent = new Intent(context, BindingDeviceActivity.class);
			intent.putExtra("login_type", 2);
			startActivity(intent);
		}
	}

	/**
	 * Sends the credentials as POST form fields; the result goes to the two listeners built with
	 * this activity.
	 */
	private void login(String username, String password) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("username", username);
		map.put("password", password);
		RequestManager.getInstance().newStringRequest(Request.Method.POST, "https://api.service.example/CarcareService/autofun/login",
				new LcLoginUserIdResponseListener(this), new LcLoginFailedErrorListener(this), map);
	}

	final void fetchUserInfo(String userID, String session, int loginType) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("userid", userID);
		map.put("session", session);
		DebugLog.i("userid:" + userID);
		// The userID and session are handed to the response listener along with this activity.
		RequestManager.getInstance().newGsonRequest(Request.Method.POST,
				"https://api.service.example/CarcareService/information/getuserinfo",
				UserInfoEntity.class, new LcLoginUserInfoResponseListener(this, userID, session),
				new LcLoginErrorListener(this), map);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.title_btn_left:
			finish();
			break;

		case R.id.btn_login:
			// Hides the soft keyboard for both fields before the dialog appears.
			UIUtils.collapseSoftInputMethod(context, accountEdit);
			UIUtils.collapseSoftInputMethod(context, passwordEdit);
			String phone = accountEdit.getText().toString();
			String password = passwordEdit.getText().toString();
			// Both fields must be non-empty; otherwise no request is sent and a toast asks for
			// complete input.
			if (!StringUtil.isNullOrEmpty(phone) && !StringUtil.isNullOrEmpty(password)) {
				progressDialog = new ProgressDialog(this);
				progressDialog.setTitle("登录提示");
				progressDialog.setMessage("正在登录,请稍候...");
				progressDialog.setIndeterminate(true);
				progressDialog.setCancelable(true);
				progressDialog.show();
				login(phone, password);
			} else {
				ToastUtil.showShort(context, "亲，信息不完整!");
			}
			break;

		case R.id.btn_login_get_mima:
			// The icon and the transformation method change together, so the icon always matches
			// whether the password is visible.
			if (passwordVisibleState == 0) {
				passwordToggleView.setImageResource(R.drawable.aif);
				passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				passwordVisibleState = 1;
			} else if (passwordVisibleState == 1) {
				passwordToggleView.setImageResource(R.drawable.aie);
				passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
				passwordVisibleState = 0;
			}
			break;

		default:
			break;
		}
	}

}
