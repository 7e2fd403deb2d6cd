/*
 * Shows a guide screen between logging in and the main screen: tapping the image area swaps
 * between two pictures, and the next-step button ends the login flow. onCreate registers the
 * activity with ActivityManager and reads the login type from the intent. The next-step button
 * finishes the earlier login, binding and car-style screens by name and copies the session's user
 * id and session string into SPUtils storage. It then saves login type 2 if that is the type, and
 * opens MainActivity.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.UserIDEntity;
import com.jalleto.carcare.session.ActivityManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.SPUtils;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;

/**
 * 描述：提供一个界面缓冲，让用户知道接下来的步骤
 */

public class OBDInsertActivity extends BaseActivity implements View.OnClickListener {

	private Context context = this;

	private TitleBarView titleBar;

	private RelativeLayout imageLayout;

	private ImageView imageView;

	private Button nextButton;

	/**
	 * Tracks which of the two drawables the last tap showed. While false, the next tap shows
	 * obd_location; while true, it shows obd_u42.
	 */
	private boolean imageToggled = false;
	// 登录类型
	private int loginType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_odb_insert);
		// Registered under its simple class name, so other screens can close it through
		// ActivityManager.finishActivity with that same name.
		ActivityManager.getInstance().registerActivity(OBDInsertActivity.class.getSimpleName(), this);
		// Defaults to 0 when the extra is missing. Only the value 2 changes anything, and only in
		// the next-step branch of onClick.
		loginType = getIntent().getIntExtra("login_type", 0);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page-end call pairs with the page-start call in onResume, so analytics times each
		// visible stretch of this screen.
		MobclickAgent.onPageEnd(OBDInsertActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(OBDInsertActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
	}

	private void initViews() {

		titleBar = (TitleBarView) findViewById(R.id.odb_title_bar);
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setBtnLeftOnclickListener(this);
		titleBar.setTitleText(R.string.select_style);
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(this);

		nextButton = (Button) findViewById(R.id.btn_odb_next_step);
		imageView = (ImageView) findViewById(R.id.imag_odb_head);
		imageLayout = (RelativeLayout) findViewById(R.id.rl_show_image);
		imageLayout.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	/**
	 * Each call flips the flag and swaps the drawable, so taps alternate: obd_location, obd_u42,
	 * obd_location, and so on.
	 */
	private void toggleImage() {
		if (imageToggled == false) {
			imageView.setImageDrawable(getResources().getDrawable(R.drawable.obd_location));
			imageToggled = true;
		} else {
			imageView.setImageDrawable(getResources().getDrawable(R.drawable.obd_u42));
			imageToggled = false;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_show_image:
				toggleImage();
				break;
			case R.id.btn_odb_next_step:
				// Closes the earlier screens of the login and binding flow by their registered
				// names, so pressing back from MainActivity cannot land on them.
				ActivityManager.getInstance().finishActivity(LoginActivity.class.getSimpleName());
				ActivityManager.getInstance().finishActivity(BindingDeviceActivity.class.getSimpleName());
				ActivityManager.getInstance().finishActivity(CarStyleRootActivity.class.getSimpleName());
				ActivityManager.getInstance().finishActivity(LcLoginActivity.class.getSimpleName());
				// Relies on login having filled UserSession before this button is pressed, because
				// getUserid and getSession are called on the result straight away.
				UserIDEntity userID = UserSession.getInstance().getUserId();
				// 将用户ID缓存到文件中
				SPUtils.put(context, "uer_id", String.valueOf(userID.getUserid()));
				// 将获取后台会话session缓存到文件中
				SPUtils.put(context, "session", String.valueOf(userID.getSession()));
				// Only type 2 is written. Any other type leaves whatever login_type value is
				// already stored untouched.
				if (2 == loginType) {
					SPUtils.put(context, "login_type", 2); // 保存登录类型
				}
				startActivity(new Intent(this, MainActivity.class));
				// Finishing after the start takes this guide screen off the back stack as well.
				finish();
				break;
			case R.id.title_btn_left:
				finish();
				break;
		}
	}
}
