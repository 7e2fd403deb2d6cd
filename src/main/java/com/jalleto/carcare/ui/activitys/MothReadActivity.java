/*
 * Shows the user's remaining reward allowance for the current month and year: parking times,
 * driving times and mileage each. The counts come from an InfoEntity passed as the "infoEntity"
 * extra. Each zero count shows the no_amount string, and any other count shows the number with a
 * times or kilometre unit. The headings use the current year and month from DateTool. The title
 * bar's left button closes the screen through onClick.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.surplus_reward.InfoEntity;
import com.jalleto.carcare.tools.DateTool;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;

public class MothReadActivity extends BaseActivity implements OnClickListener {

	private TextView parkingCountText;
	private TextView driveCountText;
	private TextView mileCountText;
	private TextView yearParkingCountText;
	private TextView yearDriveCountText;
	private TextView yearMileCountText;
	private TitleBarView titleBar;
	private TextView monthText;
	private TextView yearText;
	private Context context;

	private void initViews() {
		parkingCountText = (TextView) findViewById(R.id.tv_parking_count);
		driveCountText = (TextView) findViewById(R.id.tv_mdrive_count);
		mileCountText = (TextView) findViewById(R.id.tv_mMile_count);
		yearParkingCountText = (TextView) findViewById(R.id.tv_yparking_count);
		yearDriveCountText = (TextView) findViewById(R.id.tv_ydrive_count);
		yearMileCountText = (TextView) findViewById(R.id.tv_yMile_count);
		titleBar = (TitleBarView) findViewById(R.id.mTitleBarView);
		// This activity handles the title bar's left button. onClick matches it by the
		// title_btn_left id, so the left button must carry that id for finish to run.
		titleBar.setBtnLeftOnclickListener(this);
		monthText = (TextView) findViewById(R.id.tvMonth);
		yearText = (TextView) findViewById(R.id.tvYear);

		// Example: a month value of 3 gives "3月可用额度", and the year heading follows the same
		// pattern with 年.
		yearText.setText(DateTool.getCurrentYear() + "年可用额度");
		monthText.setText(DateTool.getCurrentMonth() + "月可用额度");
		initTitleBar();

	}

	/**
	 * 初始化titlebar
	 */
	private void initTitleBar() {
		titleBar.setCommonTitle(0, 0, TitleBarView.GONE);
		titleBar.setTitleText("奖励额度");
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_btn_left:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_moth_read);
		initViews();
		// context is assigned after initViews, which does not use it.
		context = this;

		InfoEntity entity = (InfoEntity) getIntent().getSerializableExtra("infoEntity");
		// Without the extra, every count keeps its text from the layout.
		if (entity != null) {
			String noAmount = getResources().getString(R.string.no_amount);
			// Example: mParkingTimes 0 shows no_amount, and 4 shows "4次". The year fields follow
			// the same rule.
			if (entity.getmParkingTimes() == 0) {
				parkingCountText.setText(noAmount);
			} else {
				parkingCountText.setText(entity.getmParkingTimes() + "次");
			}

			if (entity.getmDriveTimes() == 0) {
				driveCountText.setText(noAmount);
			} else {
				driveCountText.setText(entity.getmDriveTimes() + "次");
			}

			if (entity.getmMiles() == 0) {
				mileCountText.setText(noAmount);
			} else {
				// Mileage uses a kilometre unit, so a value of 120 shows "120公里".
				mileCountText.setText(entity.getmMiles() + "公里");
			}

			if (entity.getyParkingTimes() == 0) {
				yearParkingCountText.setText(noAmount);
			} else {
				yearParkingCountText.setText(entity.getyParkingTimes() + "次");
			}

			if (entity.getyDriveTimes() == 0) {
				yearDriveCountText.setText(noAmount);
			} else {
				yearDriveCountText.setText(entity.getyDriveTimes() + "次");
			}

			if (entity.getyMiles() == 0) {
				yearMileCountText.setText(noAmount);
			} else {
				yearMileCountText.setText(entity.getyMiles() + "公里");
			}
		}

	}
}
