/*
 * Shows how far the car is from its next 5000 km service and lets the user confirm a service or go
 * on to booking one. onCreate fixes currentMile from the intent or the app cache, and every
 * onResume posts the session parameters to fetch the maintenance record, with a response listener
 * that is handed this activity. showJudgeEntity stores a record in judgeEntity and fills the
 * gauge, the remaining-distance text and either the overdue panel or the next-date panel. Before a
 * record is shown, the button opens the visit booking screen; afterwards it opens a confirm
 * dialog, and submitMaintainUpdate posts an update built from judgeEntity and currentMile.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.bopaicity.CarJudgeEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DateTool;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleTVBarView;
import com.jalleto.carcare.ui.widgets.dialog.AlertDialogBuilder;
import com.txusballesteros.widgets.FitChart;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class MaintainActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Set to this activity in onCreate; the dialogs and intents below use it, so they must not run
	 * before onCreate.
	 */
	Context context;
	private TitleTVBarView titleBar;
	private TextView driveKmText;
	private FitChart fitChart;
	private Button maintainButton;
	private TextView maintainTypeText;
	private TextView arriveMsgText;
	private TextView nextMaintenanceTimeText;
	private View maintainRoot;
	private View arriveRoot;
	private View noUpRoot;
	private CarJudgeEntity judgeEntity;
	/**
	 * Mileage as text, read once in onCreate; showJudgeEntity parses it with Integer.valueOf and
	 * submitMaintainUpdate sends it unchanged as the new lastMaintenanceMile.
	 */
	private String currentMile;

	/**
	 * 初始化控件
	 */
	private void initViews() {
		titleBar = (TitleTVBarView) findViewById(R.id.maintain_title_bar);
		driveKmText = (TextView) findViewById(R.id.tvDriveKm);
		maintainButton = (Button) findViewById(R.id.butMaintain);
		maintainTypeText = (TextView) findViewById(R.id.maintainType);
		arriveMsgText = (TextView) findViewById(R.id.tvArriveMsg);
		nextMaintenanceTimeText = (TextView) findViewById(R.id.tvNextMaintenanceTime);
		fitChart = (FitChart) findViewById(R.id.fitChart);
		// The gauge scale matches the 5000 km interval used in showJudgeEntity, so a full ring
		// means the interval has been driven.
		fitChart.setMaxValue(5000);
		maintainRoot = findViewById(R.id.maintain_root);
		arriveRoot = findViewById(R.id.lin_arrive_root);
		noUpRoot = findViewById(R.id.lin_noup_root);
		maintainRoot.setOnClickListener(this);
		maintainButton.setOnClickListener(this);
		initTitleBar();
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setTitleText(getString(R.string.car_maintain));
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(new MaintainBackClickListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MaintainActivity");
		MobclickAgent.onResume(this);
		// Fetching here rather than in onCreate reloads the record each time the screen returns to
		// the front, for example after coming back from ProofMaintainMilActivity.
		loadMaintainInfo();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MaintainActivity");
		MobclickAgent.onPause(this);
	}

	public void loadMaintainInfo() {
		Map<String, String> mParams = UserSession.getInstance().getSessionParams();
		RequestManager.getInstance().newStringRequest(Request.Method.POST, "http://app1.carservice.example/CarcareService/Maintenance/maintenanceInfo",
				new MaintainJudgeListener(this), new MaintainErrorListener(this), mParams);

	}

	/**
	 * 显示车辆信息详情
	 * 
	 * @param judge
	 */
	public void showJudgeEntity(CarJudgeEntity judge) {
		if (judge != null) {
			judgeEntity = judge;
			// A null currentMile counts as 0 km; a non-numeric one makes Integer.valueOf throw
			// NumberFormatException.
			int mMile = 0;
			int lastMile = judge.getLastMaintenanceMile();
			if (currentMile != null) {
				mMile = Integer.valueOf(currentMile);
			}
			// Example: a last service at 10000 km and currentMile "13200" give a due point of
			// 15000, 3200 km driven (the gauge value) and 1800 km left; at 16200 km the text shows
			// -1200 and the overdue branch reports 1200.
			int plantToMile = lastMile + 5000;
			int yetDriveMile = mMile - lastMile;
			int gotoMaintainMile = plantToMile - mMile;
			driveKmText.setText(String.valueOf(gotoMaintainMile));
			fitChart.setValue(yetDriveMile);
			maintainButton.setText("我已保养");
			// The tag is set only here, once a record has arrived, and onClick checks for it, so
			// showUpdateConfirmDialog is reached from a click only after judgeEntity has been set.
			maintainButton.setTag("ml");
			if (yetDriveMile > 5000) {
				noUpRoot.setVisibility(View.GONE);
				arriveRoot.setVisibility(View.VISIBLE);
				int overMile = yetDriveMile - 5000;
				arriveMsgText.setText(Html.fromHtml("您已超过保养" + "<font color=\"#fd6500\">" + overMile + "</font>"
						+ "公里，请马上保养"));
			} else {
				noUpRoot.setVisibility(View.VISIBLE);
				arriveRoot.setVisibility(View.GONE);
				String maintainTime = judge.getLastMaintenanceTime();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				try {
					Date date = sdf.parse(maintainTime);
					Calendar calendar=Calendar.getInstance();
					calendar.setTime(date);
					// Calendar.add moves the last service date six months ahead, clamping to the
					// month's last day when needed; a date the pattern can't parse is only logged
					// and the old text stays.
					calendar.add(Calendar.MONTH, 6);
					String nextTime = sdf.format(calendar.getTime());
					nextMaintenanceTimeText.setText(nextTime);
				} catch (ParseException e) {
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * 是否更新保养信息提示框
	 */
	public void showUpdateConfirmDialog() {
		new AlertDialogBuilder(context).builder().setMessage("这将更新您爱车的保养信息")
				.setPositiveButton("确认更新", new MaintainClickListener(this))
				.setNegativeButton("否", new MaintainNoopClickListener(this)).show();
	}

	/**
	 * 提交新车辆保养信息
	 */
	public void submitMaintainUpdate() {
		Map<String, String> mParams = UserSession.getInstance().getSessionParams();
		// Copies the stored record's car and city fields so the update sends the whole record,
		// with mileage and date replaced by current values.
		mParams.put("bopaiCarTypeID", String.valueOf(judgeEntity.getBopaiCarTypeID()));
		mParams.put("bopaiCarTypeIconURL", judgeEntity.getBopaiCarTypeIconURL());
		mParams.put("bopaiCarTypeName", judgeEntity.getBopaiCarTypeName());
		mParams.put("bopaiCityID", String.valueOf(judgeEntity.getBopaiCityID()));
		mParams.put("bopaiCityName", judgeEntity.getBopaiCityName());
		mParams.put("carBuyTime", judgeEntity.getCarBuyTime());
		mParams.put("lastMaintenanceMile", currentMile);
		mParams.put("lastMaintenanceTime", String.valueOf(DateTool.getDate()));
		// Flips the service type between 1 and 2 on the stored entity itself before sending; any
		// other value is sent unchanged.
		if (judgeEntity.getLastMaintenanceType() == 1) {
			judgeEntity.setLastMaintenanceType(2);
		} else if (judgeEntity.getLastMaintenanceType() == 2) {
			judgeEntity.setLastMaintenanceType(1);
		}
		mParams.put("lastMaintenanceType", String.valueOf(judgeEntity.getLastMaintenanceType()));
		RequestManager.getInstance().newStringRequest(Request.Method.POST, "http://app1.carservice.example/CarcareService/Maintenance/maintenanceInfoUpdate",
				new MaintainResponseListener(this), new MaintainNoopErrorListener(this), mParams);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_btn_left:
			finish();
			break;
		case R.id.maintain_root:
			Intent intent = new Intent(context, ProofMaintainMilActivity.class);
			intent.putExtra("judge", judgeEntity);
			intent.putExtra("currentmile", currentMile);
			startActivity(intent);
			break;
		case R.id.butMaintain:
			if (maintainButton.getTag() != null) {
				showUpdateConfirmDialog();
			} else {
				Intent visitIntent = new Intent();
				visitIntent.setClass(context, VisitMaintainActivity.class);
				visitIntent.putExtra("judge", judgeEntity);
				context.startActivity(visitIntent);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maintain);
		context = this;
		currentMile = getIntent().getStringExtra("currentmile");
		if(StringUtil.isNullOrEmpty(currentMile)){
			// Falls back to the cached mileage when the caller passed none or an empty string.
			currentMile = MainApp.getInstance().getCache().getAsString("currentmile");
		}
		DebugLog.i("MaintainActivity--"+currentMile);
		initViews();
	}

}
