/*
 * Shows the About screen and checks for app updates through UmengUpdateAgent, once when the screen
 * opens and again each time the user taps the check row. It also reports page start and end and
 * pause and resume to MobclickAgent.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

/**
 * 关于我们：版本更新检查
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

	private TitleBarView titleBar;
	TextView versionText;
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		titleBar = (TitleBarView) findViewById(R.id.about_us_title_bar);
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setTitleText("关于我们");
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(this);
		versionText = (TextView) findViewById(R.id.tv_about_version);
		findViewById(R.id.rl_check_update).setOnClickListener(this);

		// The listeners are set before the first update call so its result reaches this screen.
		UmengUpdateAgent.setUpdateListener(new AboutUsUpdateListener(this));
		UmengUpdateAgent.setDialogListener(new UpdateDialogListener(this));
		UmengUpdateAgent.update(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_btn_left:
			finish();
			break;
		case R.id.rl_check_update:
			// Gives feedback while a manual check runs. Nothing in this class changes the text
			// afterwards.
			versionText.setText("正在检查...");
			UmengUpdateAgent.update(this);
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page is ended before onPause so the page time lies inside the session that onResume
		// starts.
		MobclickAgent.onPageEnd("AboutUsActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AboutUsActivity");
		MobclickAgent.onResume(this);
	}
}
