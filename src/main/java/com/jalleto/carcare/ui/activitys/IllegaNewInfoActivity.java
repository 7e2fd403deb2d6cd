/*
 * Shows the details of one violation from the info extra: address, description, fine with a yuan
 * suffix, points and time, with the status fixed to untreated. The carNumber extra becomes the
 * title. The payurl extra is kept in payUrl, and clicks on the handle button go to
 * PayServiceClickListener along with this activity.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.Illegal.Info;
import com.jalleto.carcare.tools.DateTool;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleTVBarView;

/**
 * 违章详情
 */
public class IllegaNewInfoActivity extends BaseActivity {

	private TitleTVBarView titleBar;
	private TextView addressView;
	private TextView handleView;
	private TextView timeView;
	private TextView moneyView;
	private TextView pointsView;
	private TextView infoView;
	private Button handleButton;
	
	Context context;
	String payUrl;
	
	
	private void initViews() {
		titleBar = (TitleTVBarView) findViewById(R.id.titleBar);
		addressView = (TextView) findViewById(R.id.tvAddress);
		handleView = (TextView) findViewById(R.id.tvHnadle);
		timeView = (TextView) findViewById(R.id.tvTime);
		moneyView = (TextView) findViewById(R.id.tvMoney);
		pointsView = (TextView) findViewById(R.id.tvFen);
		infoView = (TextView) findViewById(R.id.tvInfo);
		handleButton = (Button) findViewById(R.id.butHandle);
		setupTitleBar();
		handleButton.setOnClickListener(new PayServiceClickListener(this));
	}
	private void setupTitleBar() {
		titleBar.setCommonTitle(0, 0, 8);
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(new NewInfoCloseClickListener(this));
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_illega_new_info);
		context = this;
		initViews();
		// Each extra is optional: without info the fields keep their layout text, and without
		// carNumber the title stays unset.
		Info info = (Info) getIntent().getSerializableExtra("info");
		String carNumber = getIntent().getStringExtra("carNumber");
		payUrl = getIntent().getStringExtra("payurl");
		if (info != null) {
			addressView.setText(info.getAddress());
			infoView.setText(info.getDetail());
			// The status is a fixed label meaning untreated and is not read from info.
			handleView.setText("未处理");
			moneyView.setText(info.getMoney()+"元");
			pointsView.setText(info.getPoint()+"分");
			// The value of getDate is passed unchanged to DateTool.getStrTime_ymd_hms for display.
			timeView.setText(DateTool.getStrTime_ymd_hms(info.getDate()));
		}
		if(carNumber!=null){
			titleBar.setTitleText(carNumber);
		}

	}
}
