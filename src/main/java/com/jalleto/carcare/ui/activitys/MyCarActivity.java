/*
 * Shows the signed-in user's car: plate, frame and engine numbers, model name, brand icon, model
 * background and the current oil price, all read from UserSession. onCreate binds the views, then
 * refreshCarInfo fills them. onResume runs refreshCarInfo again, so values changed in the editor
 * screens appear on return; on first start it therefore runs twice. The oil price comes from the
 * session's cached SettingStateEntity when present; otherwise a getSwitchs request is posted, and
 * its listener is handed this activity so it can call showOilPrice. Every tappable row opens an
 * editor, unless the cached "Analoglogin" flag is set, in which case an alert is shown instead.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.nineoldandroids.view.ViewHelper;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.OilEntity;
import com.jalleto.carcare.entity.SettingStateEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.entity.UserInfoEntity;
import com.jalleto.carcare.session.ImageHelper;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ShowAlert;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * @TODO 我的车 页面
 */
public class MyCarActivity extends BaseActivity implements OnClickListener {

    /**
     * Read once in initViews from the app cache. Only when it equals "Analoglogin" do the click
     * handlers show the alert instead of opening an editor. It is not re-read on resume.
     */
    private String analogLogin;
	/**
	 * Set at construction, so it is the activity itself; it is passed to ShowAlert and the
	 * analytics event.
	 */
	private Context context = this;

	private TitleBarView titleBar;
	/**
	 * 车牌号
	 */
	private TextView carNumText;
	/**
	 * 车架号
	 */
	private TextView frameNumText;
	/**
	 * 发动机号
	 */
	private TextView enginNumText;
	/**
	 * 车型Name
	 */
	private TextView styleText;
	/**
	 * 车型背景照片
	 */
	private ImageView modelBgImage;
	/**
	 * 车标
	 */
	private ImageView brandIconImage;
	/**
	 * 编辑车牌、车架、发动机按钮
	 */
	private ImageView editButton;
	/**
	 * 车牌、车架、发动机、油价区域
	 */
	private RelativeLayout numRoot, frameNumRoot, enginNumRoot, oilPriceRoot;
	/**
	 * 顶部车区域
	 */
	private View headBgView;
	/**
	 * 顶部车背景区域
	 */
	private RelativeLayout headBgRoot;

	/**
	 * 油价Text
	 */
	private TextView oilPriceText;

	/**
	 * Reassigned from UserSession on every refreshCarInfo call, so these always reflect the latest
	 * session values.
	 */
	private UserInfoEntity userInfo;
	private UserEntity user;
	private ImageHelper imageLoader;

	/**
	 * Must run before refreshCarInfo, because that method writes straight into the views bound
	 * here.
	 */
	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.my_car_title_bar);
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setTitleText(R.string.my_car);
		titleBar.setBtnLeftOnclickListener(new MyCarCloseListener(this));

		numRoot = (RelativeLayout) findViewById(R.id.my_car_num_root);
		enginNumRoot = (RelativeLayout) findViewById(R.id.mycar_engin_num_root);
		frameNumRoot = (RelativeLayout) findViewById(R.id.mycar_frame_num_root);
		oilPriceRoot = (RelativeLayout) findViewById(R.id.mycar_oil_price_root);

		headBgRoot = (RelativeLayout) findViewById(R.id.rl_my_car_head_bg);

		headBgView = findViewById(R.id.v_my_car_head_bg);
		// Dims the header: the overlay view is set to 30% opacity and its container to 50%.
		// ViewHelper applies alpha through the nineoldandroids compatibility layer.
		ViewHelper.setAlpha(headBgView, 0.3f);
		ViewHelper.setAlpha(headBgRoot, 0.5f);

		modelBgImage = (ImageView) findViewById(R.id.img_car_head_bg);

		brandIconImage = (ImageView) findViewById(R.id.img_car_icon);

		editButton = (ImageView) findViewById(R.id.img_car_edit_btn);
		styleText = (TextView) findViewById(R.id.tv_car_style);
		carNumText = (TextView) findViewById(R.id.tv_my_car_num);
		frameNumText = (TextView) findViewById(R.id.tv_car_frame_num);
		enginNumText = (TextView) findViewById(R.id.tv_car_engin);

		oilPriceText = (TextView) findViewById(R.id.tv_car_oil_price);

		editButton.setOnClickListener(this);
		numRoot.setOnClickListener(this);
		enginNumRoot.setOnClickListener(this);
		frameNumRoot.setOnClickListener(this);
		oilPriceRoot.setOnClickListener(this);
		// Read here rather than in onClick, so all five click branches test the same value.
		analogLogin = MainApp.getInstance().getCache().getAsString("Analoglogin");
	}

	/**
	 * Package-visible so the settings response listener can call it. It builds "(city label)
	 * price元/升". For example, a price of 7.5f is formatted by "%.2f" as "7.50"; String.format uses
	 * the default locale, so the decimal mark follows it.
	 */
	void showOilPrice(SettingStateEntity pSettingState) {
		OilEntity oilEntity = pSettingState.getOil();
		DebugLog.i("oilEntity: " + oilEntity);
		if (oilEntity != null) {
			String city = oilEntity.getCity();
			String oilType = oilEntity.getBnum();
			float oilPrice = oilEntity.getPrice();
			String price = String.format("%.2f", oilPrice) + "元/升";

			DebugLog.i("oilType" + oilType + city);
			String oil = "";
			// Only the exact value "b93" selects the 93 label; any other type, including null,
			// falls to the 97 label.
			if ("b93".equals(oilType)) {
				oil = StringUtil.getOil93NoCityText(city);
			} else {
				oil = StringUtil.getOil97NoCityText(city);
			}

			String oilStr = "(" + city + " " + oil + ") " + price;
			DebugLog.i("oilStr" + oilStr);
			oilPriceText.setText(oilStr);
		} else {
			// With no oil entry in the settings, the row shows a fixed "not set" text.
			oilPriceText.setText("未设置");
		}

	}

	/**
	 * Sends the session parameters plus the device id as "imei". Gson parses the reply into a
	 * SettingStateEntity, which is delivered to MyCarSettingResponseListener; failures go to
	 * MyCarErrorListener.
	 */
	private void loadSwitchs(String imei) {
		Map<String, String> params = UserSession.getInstance().getSessionParams();
		params.put("imei", imei);
		RequestManager.getInstance().newGsonRequest(
				Method.POST,
				"http://app1.service.example/CarcareService/setting/getSwitchs",
				SettingStateEntity.class,
				new MyCarSettingResponseListener(this),
				new MyCarErrorListener(this), params);

	}

	/**
	 * Assumes the session holds a user, since its getters are called without a null check. A new
	 * ImageHelper is created on each call.
	 */
	private void refreshCarInfo() {
		imageLoader = new ImageHelper();
		userInfo = UserSession.getInstance().getUserInfo();
		user = UserSession.getInstance().getUser();

		// The plate is written only when non-empty. VIN and engine number are only null-checked,
		// so an empty string clears the field; a missing value leaves the previous text in place.
		if (!StringUtil.isNullOrEmpty(user.getCARNO()))
			carNumText.setText(user.getCARNO().toUpperCase());

		if (user.getVIN() != null)
			frameNumText.setText(user.getVIN().toUpperCase().toUpperCase());
		if (user.getENGINENO() != null)
			enginNumText.setText(user.getENGINENO().toUpperCase());
		if (!StringUtil.isNullOrEmpty(user.getSTYLENAME()))
			styleText.setText(user.getSTYLENAME());

		DebugLog.i("getBRANDIMG："+user.getBRANDIMG()+", getMODELIMG："+user.getMODELIMG());
		
		// The default icon is passed as the loader's fallback and is also set directly when there
		// is no URL, so the view never keeps a stale image.
		if (!StringUtil.isNullOrEmpty(user.getBRANDIMG())) {
			String carIconUrl = user.getBRANDIMG();
			DebugLog.i("carIconUrl" + carIconUrl);
			imageLoader.displayImage(carIconUrl, brandIconImage, R.drawable.default_user_icon);
		} else{
			brandIconImage.setImageDrawable(getResources().getDrawable(R.drawable.default_user_icon));
		}

		// Same pattern for the model background, with car_stye_def as the default.
		if (!StringUtil.isNullOrEmpty(user.getMODELIMG())) {
			String carBgURL = user.getMODELIMG();
			DebugLog.i("carBgURL" + carBgURL);
			imageLoader.displayImage(carBgURL, modelBgImage, R.drawable.car_stye_def);
		} else{
			modelBgImage.setImageDrawable(getResources().getDrawable(R.drawable.car_stye_def));
		}
		
		// Reuses the settings already cached in the session, so the request is sent only while
		// none is cached.
		SettingStateEntity currSettingState = UserSession.getInstance().getSettingState();

		if (currSettingState != null) {

			showOilPrice(currSettingState);

		} else {
			// The device id stored in VEHICLE_DATA is sent as the imei.
			showLoading("加载中...");
			loadSwitchs(user.getVEHICLE_DATA());
		}

	}

	@Override
	public void onClick(View v) {

		// Each case first applies the same visitor check on analogLogin and only then navigates.
		switch (v.getId()) {

		// The edit button opens the full car-info editor.
		case R.id.img_car_edit_btn:// 更改车辆信息
		    if(!StringUtil.isNullOrEmpty(analogLogin) && "Analoglogin".equals(analogLogin) )
		    {
		    	ShowAlert showAlert = ShowAlert.getInstance();
				showAlert.setmContext(context);
				showAlert.setConfirmButton(getResources().getString(R.string.confirm));
				showAlert.showAlert(getResources().getString(R.string.alert_msg),getResources().getString(R.string.alert_title));
		    }else{
		    	startActivity(new Intent(this, ChangeCarInfoActivity.class));
		    }
		    
			break;

		case R.id.my_car_num_root: // 车牌号设置
		    if(!StringUtil.isNullOrEmpty(analogLogin) && "Analoglogin".equals(analogLogin) )
		    {
		    	ShowAlert showAlert = ShowAlert.getInstance();
				showAlert.setmContext(context);
				showAlert.setConfirmButton(getResources().getString(R.string.confirm));
				showAlert.showAlert(getResources().getString(R.string.alert_msg),getResources().getString(R.string.alert_title));
		    }else{
		    	startActivity(new Intent(this, CarNumEditActivity.class));
		    }

		    
			break;

		case R.id.mycar_frame_num_root: // 车架号设置
		    if(!StringUtil.isNullOrEmpty(analogLogin) && "Analoglogin".equals(analogLogin) )
		    {
		    	ShowAlert showAlert = ShowAlert.getInstance();
				showAlert.setmContext(context);
				showAlert.setConfirmButton(getResources().getString(R.string.confirm));
				showAlert.showAlert(getResources().getString(R.string.alert_msg),getResources().getString(R.string.alert_title));
		    }else{
		    	// Frame and engine numbers share EnginFrameEditActivity; "ef_page_type" selects
		    	// the mode: 2 for the frame number here, 1 for the engine number below.
		    	Intent fiIntent = new Intent(this, EnginFrameEditActivity.class);
				fiIntent.putExtra("ef_page_type",
						2);
				startActivity(fiIntent); // 跳转到车辆编辑页面
		    }
			
			break;

		case R.id.mycar_engin_num_root:// 发动机号设置 
		    if(!StringUtil.isNullOrEmpty(analogLogin) && "Analoglogin".equals(analogLogin) )
		    {
		    	ShowAlert showAlert = ShowAlert.getInstance();
				showAlert.setmContext(context);
				showAlert.setConfirmButton(getResources().getString(R.string.confirm));
				showAlert.showAlert(getResources().getString(R.string.alert_msg),getResources().getString(R.string.alert_title));
		    }else{
				Intent eeIntent = new Intent(this, EnginFrameEditActivity.class);
				eeIntent.putExtra("ef_page_type",
						1);
				startActivity(eeIntent);
		    }

			break;

		case R.id.mycar_oil_price_root:// 油价区域

		    if(!StringUtil.isNullOrEmpty(analogLogin) && "Analoglogin".equals(analogLogin) )
		    {
		    	ShowAlert showAlert = ShowAlert.getInstance();
				showAlert.setmContext(context);
				showAlert.setConfirmButton(getResources().getString(R.string.confirm));
				showAlert.showAlert(getResources().getString(R.string.alert_msg),getResources().getString(R.string.alert_title));
		    }else{
		    	// The analytics event is recorded before the oil price settings screen opens.
		    	com.umeng.analytics.MobclickAgent.onEvent(context, "ICZ_SideBar_Settings");
				startActivity(new Intent(this, OilPriceSettingActivity.class));
		    }

			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_car);

		// initViews must come first; refreshCarInfo relies on the views it binds.
		initViews();
		refreshCarInfo();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// umeng
        MobclickAgent.onPageEnd("MyCarActivity"); 
        // Page end is logged before the session pause, matching the start/resume order in
        // onResume.
        MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// umeng
        MobclickAgent.onPageStart("MyCarActivity"); 
        MobclickAgent.onResume(this);
		// Refreshes after returning from an editor, so new values are displayed.
		refreshCarInfo();
	}

}
