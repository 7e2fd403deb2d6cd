/*
 * Full-screen form in a popup for entering a real name, an ID card number and an Alipay account,
 * pre-filled from the session user. Next checks the fields and posts them to the server. A
 * successful post leads to a user-info request, whose listeners store the returned user in
 * UserSession, report to ResultCallback and dismiss the popup. The request listeners and close
 * handler are separate classes that reach back into this popup's package-visible fields.
 */
package com.jalleto.carcare.ui.widgets;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.android.volley.Request.Method;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.ResponseEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.entity.UserInfoEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.IdcardUtils;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.tools.UIUtils;

import java.text.ParseException;
import java.util.Map;

public class JfbAccountPopupWindow extends PopupWindow {

	/**
	 * The listeners shown pass 1 when fresh user info was stored and 2 when the info request
	 * failed or returned no user; submit failures dismiss without calling it.
	 */
	public static interface ResultCallback {
		public void onResult(int result);
	}

	/**
	 * Package-visible so the listeners can show toasts and, on close, finish the activity.
	 */
	Activity activity;
	private UserEntity userEntity;
	View contentView;
	private TitleBarView titleBar;
	private EditText nameEdit;
	private EditText identityEdit;
	private EditText alipayEdit;
	private Button nextButton;

	ResultCallback callback;

	/**
	 * A nonzero value makes the close button finish the host activity as well as dismiss the
	 * popup.
	 */
	int finishOnClose;

	public JfbAccountPopupWindow(Activity activity, ResultCallback callback, int finishOnClose) {
		super(activity);
		this.finishOnClose = finishOnClose;
		this.activity = activity;
		// Captured once, and used only to pre-fill the fields in initViews.
		userEntity = UserSession.getInstance().getUser();

		LayoutInflater mInflater = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		contentView = mInflater.inflate(R.layout.jfb_pop_windws, null);
		this.callback = callback;
		// initViews needs contentView to be inflated and userEntity to be set, so it must stay
		// after both.
		initViews();

		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// Unlike the car-number popup, this one fills the whole screen in both directions.
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setAnimationStyle(R.style.UpInDownOutAnimation);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
		// Releasing a touch above the root layout dismisses the popup.
		contentView.setOnTouchListener(new JfbPopupTouchListener(this));
	}

	/**
	 * Adds the three form values to the session parameter map and posts them; the success listener
	 * may go on to requestUserInfo.
	 */
	private void submitAlipayInfo(String name, String alipay, String idcard) {
		Map<String, String> params = UserSession.getInstance().getSessionParams();
		params.put("name", name);
		params.put("alipay", alipay);
		params.put("idcard", idcard);

		DebugLog.i("https://app1.server.example/CarcareService/information/aplipaybaseinfoparmes--->https://app1.server.example/CarcareService/information/aplipaybaseinfo");

		// The response is parsed into ResponseEntity, and its errFlag decides whether the
		// user-info request follows.
		RequestManager.getInstance().newGsonRequest(Method.POST,
				"https://app1.server.example/CarcareService/information/aplipaybaseinfo",
				ResponseEntity.class, new SubmitResponseListener(this),
				new SubmitErrorListener(this), params);
	}

	private void initViews() {
		titleBar = (TitleBarView) contentView.findViewById(R.id.pop_jfb_account_title_bar);
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setTitleText(R.string.setting_jfb);
		titleBar.setBtnLeftOnclickListener(new JfbCloseClickListener(this));

		nameEdit = (EditText) contentView.findViewById(R.id.et_jfb_name);
		identityEdit = (EditText) contentView.findViewById(R.id.et_jfb_identity);
		alipayEdit = (EditText) contentView.findViewById(R.id.et_jfb_alipay_accoutn);
		nextButton = (Button) contentView.findViewById(R.id.butNext);

		// Each field is pre-filled only when the session user has a non-empty value for it.
		String name = userEntity.getREALNAME();
		if (!StringUtil.isNullOrEmpty(name)) {
			nameEdit.setText(name);
		}

		String identity = userEntity.getIDCARD();
		if (!StringUtil.isNullOrEmpty(identity)) {
			identityEdit.setText(identity);
		}

		String alipay = userEntity.getALIPAY_CODE();
		if (!StringUtil.isNullOrEmpty(alipay)) {
			alipayEdit.setText(alipay);
		}
		nextButton.setOnClickListener(new JfbConfirmClickListener(this));
	}

	/**
	 * Called by SubmitResponseListener after a successful submit; its listeners update UserSession
	 * and finish the popup's flow.
	 */
	final void requestUserInfo() {
		Map<String, String> params = UserSession.getInstance().getSessionParams();

		RequestManager.getInstance().newGsonRequest(Method.POST,
				"https://app1.server.example/CarcareService/information/getuserinfo",
				UserInfoEntity.class, new UserInfoResponseListener(this),
				new UserInfoErrorListener(this), params);
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, which shows a toast and sends
	 * nothing: name, ID number and Alipay account present, then ID validity, then an Alipay
	 * account that is a mobile number or an email address.
	 */
	public void validateAndSubmit() {

		String name = nameEdit.getText().toString();
		String identity = identityEdit.getText().toString();
		String alipay = alipayEdit.getText().toString();

		if (StringUtil.isNullOrEmpty(name)) {
			ToastUtil.showShort(activity, "请输入姓名！");
		} else if (StringUtil.isNullOrEmpty(identity)) {
			ToastUtil.showShort(activity, "请输入身份证号！");
		} else if (StringUtil.isNullOrEmpty(alipay)) {
			ToastUtil.showShort(activity, "请输入支付宝账号！");
		} else {
			try {
				// An empty or null result means the ID passed; any other string is the error
				// message shown to the user.
				String checkIdcard = IdcardUtils.IDCardValidate(identity);
				if (StringUtil.isNullOrEmpty(checkIdcard)) {
					if(UIUtils.isMobileNO(alipay)||UIUtils.checkEmail(alipay)){
						submitAlipayInfo(name, alipay, identity);
					}else {
						ToastUtil.showLong(activity,"请输入有效的支付宝账号！");
					}
				} else {
					ToastUtil.showLong(activity, checkIdcard);
				}
				// Logged whatever the outcome of the ID check.
				DebugLog.i("checkIdcard:" + checkIdcard);
			} catch (ParseException e1) {
				e1.printStackTrace();
				ToastUtil.showLong(activity, "请输入有效的身份证号！");
			}
		}
	}
}
