/*
 * Lets the user pick a brand, then a model, then a style for their vehicle, and submit that style.
 * Each row launches a picker for a result: CarBrandActivity, CarModelActivity or CarStyleActivity.
 * onActivityResult stores the returned entity and clears any choice below it, so the chain stays
 * consistent. The labels start from the session user's current names, and they are saved and
 * restored across recreation together with the three selected entities. The next button checks the
 * chain in order, then posts imei, vehicle id and style id through RequestManager, with the reply
 * parsed as CommonResponseEntity.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.BrandEntity;
import com.jalleto.carcare.entity.CommonResponseEntity;
import com.jalleto.carcare.entity.ModelEntity;
import com.jalleto.carcare.entity.StyleEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.entity.UserInfoEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.ActivityManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 车型选择的Root
 * 
 */
public class CarStyleRootActivity extends BaseActivity implements
		OnClickListener {

	/** TitleBarView */
	private TitleBarView titleBar;
	/** 品牌文本框 */
	private TextView brandNameText;
	/** 车系文本框 */
	private TextView modelNameText;
	/** 车型文本框 */
	private TextView styleNameText;
	/** 下一步按钮 */
	private Button nextButton;

	/**
	 * login_type extra from the launching intent, 0 when absent.
	 */
	int loginType;
	Context context = this;

	/**
	 * Selections made on this screen; each is null until its picker returns, and a newer choice
	 * higher in the chain resets the lower ones to null.
	 */
	private BrandEntity selectedBrand = null;
	private StyleEntity selectedStyle = null;
	private ModelEntity selectedModel = null;
	/**
	 * Session user read in initViews; its names seed the labels, and its VEHICLE_DATA and
	 * VEHICLEID values are sent on submit.
	 */
	UserEntity user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_car_style_root);

		ActivityManager.getInstance().registerActivity("CarStyleRootActivity", this);
		loginType = getIntent().getIntExtra("login_type", 0);
		initViews();
		// Runs after initViews, because restoring writes into the label views that initViews looks
		// up.
		restoreState(savedInstanceState);
	}

	private void initViews() {
		user = UserSession.getInstance().getUser();
		titleBar = (TitleBarView) findViewById(R.id.car_style_root_title_bar);
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setBtnLeftOnclickListener(this);
		titleBar.setTitleText(R.string.select_style);
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(this);
		brandNameText = (TextView) findViewById(R.id.car_brand_name);
		modelNameText = (TextView) findViewById(R.id.car_model_name);
		styleNameText = (TextView) findViewById(R.id.car_style_name);

		nextButton = (Button) findViewById(R.id.btn_next_step);
		nextButton.setOnClickListener(this);
		nextButton.setText("下一步");

		// With no session user the labels keep whatever text the layout gives them.
		if (user != null) {
			brandNameText.setText(user.getBRANDNAME());
			modelNameText.setText(user.getMODELNAME());
			styleNameText.setText(user.getSTYLENAME());
		}
	}

	private void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			selectedBrand = (BrandEntity) savedInstanceState
					.getSerializable("selected_brand");
			selectedModel = (ModelEntity) savedInstanceState
					.getSerializable("selected_model");
			selectedStyle = (StyleEntity) savedInstanceState
					.getSerializable("selected_style");
			// Label keys are present only when the saved text was non-empty, as
			// onSaveInstanceState skips empty labels.
			if (savedInstanceState.containsKey("brand_key")) {
				String brand = savedInstanceState
						.getString("brand_key");
				brandNameText.setText(brand);
			}
			if (savedInstanceState.containsKey("model_key")) {
				String model = savedInstanceState
						.getString("model_key");
				modelNameText.setText(model);
			}
			if (savedInstanceState.containsKey("style_key")) {
				String style = savedInstanceState
						.getString("style_key");
				styleNameText.setText(style);
			}
		}
	}

	private void submitStyle(String imei, String vehicleId, String styleId) {
		Map<String, String> params = UserSession.getInstance()
				.getSessionParams();
		params.put("imei", imei);
		params.put("vehicleId", vehicleId);
		params.put("styleId", styleId);
		String url = "http://app1.service.example/CarcareService/autoType/setAutoStyle";
		// The reply, parsed into CommonResponseEntity, goes to CarStyleRootResponseListener;
		// failures go to CarStyleRootErrorListener.
		RequestManager
				.getInstance()
				.newGsonRequest(Request.Method.POST, url, CommonResponseEntity.class,
						new CarStyleRootResponseListener(this),
						new CarStyleRootErrorListener(this), params);
	}

	/**
	 * Requests the user's info with just the session parameters; the parsed UserInfoEntity goes to
	 * LoginListener and errors go to LoginErrorListener.
	 */
	final void loadUserInfo() {
		Map<String, String> params = UserSession.getInstance()
				.getSessionParams();
		String url = "http://app1.service.example/CarcareService/information/getuserinfo";
		RequestManager
				.getInstance()
				.newGsonRequest(Request.Method.POST, url, UserInfoEntity.class,
						new LoginListener(this),
						new LoginErrorListener(this), params);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Branches on the result code set by the picker, not on the request code: 1 is brand, 2 is
		// model, 3 is style. A cancelled picker returns 0, which matches no case, so the current
		// selection stays.
		switch (resultCode) {
		case 1:
			selectedBrand = (BrandEntity) data
					.getSerializableExtra("brand_key");
			String brandName = selectedBrand.getBrandName();
			brandNameText.setText(brandName);
			// A new brand invalidates the model and style, so both labels reset to the prompt text
			// and both entities to null.
			modelNameText.setText("请选择");
			styleNameText.setText("请选择");
			selectedModel = null;
			selectedStyle = null;
			break;
		case 2:
			selectedModel = (ModelEntity) data
					.getSerializableExtra("model_key");
			modelNameText.setText(selectedModel.getModelName());
			// A new model only invalidates the style; the brand is kept.
			styleNameText.setText("请选择");
			selectedStyle = null;
			break;
		case 3:
			selectedStyle = (StyleEntity) data
					.getSerializableExtra("style_key");
			styleNameText.setText(selectedStyle.getStyleName());
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next_step:
			// Checks brand, then model, then style, and shows a toast for the first one missing;
			// only a complete chain reaches the vehicle check.
			DebugLog.i("brandEntity--->" + selectedBrand);
			if (selectedBrand != null) {
				DebugLog.i("modelEntity--->" + selectedModel);
				if (selectedModel != null) {
					DebugLog.i("styleEntity--->" + selectedStyle);
					if (selectedStyle != null) {
						String imei = user.getVEHICLE_DATA();
						String vehicleId = user.getVEHICLEID();
						DebugLog.i("vehicleid--->" + vehicleId);
						// Submits only when the user has both a non-empty VEHICLE_DATA and a
						// non-empty VEHICLEID; otherwise the tap does nothing further.
						if (!StringUtil.isNullOrEmpty(imei)
								&& !StringUtil.isNullOrEmpty(vehicleId)) {
							String styleId = String
									.valueOf(selectedStyle.getStyleId());
							DebugLog.i("styleId--->" + styleId);
							showLoading("正在处理...");
							submitStyle(imei, vehicleId, styleId);
						}
					} else {
						ToastUtil.showShort(this, "请先选择型");
					}
				} else {
					ToastUtil.showShort(this, "请先选择车系");
				}
			} else {
				ToastUtil.showShort(this, "请先选择品牌");
			}
			break;
		case R.id.title_btn_left:
			finish();
			break;
		}
	}

	public void toSelectBrand(View v) {
		Intent intent = new Intent(this, CarBrandActivity.class);
		// Request code 1; onActivityResult reads the result code, not this one.
		startActivityForResult(intent, 1);
	}

	public void toSelectModel(View v) {
		Intent intent = new Intent(this, CarModelActivity.class);
		DebugLog.i("---->toSelectModel");
		// Does nothing when there is no session user. The brand_key extra set from the user is
		// replaced by the selected brand's id before launch, and with no selected brand the picker
		// is not opened.
		if (user != null) {
			intent.putExtra("brand_key", user.getBRANDID());
			DebugLog.i("---->BRAND_KEY");
			if (selectedBrand != null) {
				intent.putExtra("brand_key",
						String.valueOf(selectedBrand.getBrandId()));
				startActivityForResult(intent, 2);
			} else {
				ToastUtil.showShort(this, "请先选择品牌");
			}
		}
	}

	public void toSelectStyle(View v) {
		DebugLog.i("---->toSelectStyle");
		Intent intent = new Intent(this, CarStyleActivity.class);
		if (user != null) {
			// CarStyleActivity reads model_key to load its styles, so the selected model's id
			// drives that list; without a selected model nothing is launched.
			intent.putExtra("style_key", user.getMODELID());
			if (selectedModel != null) {
				intent.putExtra("model_key",
						String.valueOf(selectedModel.getModelId()));
				startActivityForResult(intent, 3);
			} else {
				ToastUtil.showShort(this, "请先选择车系");
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Entities are saved even when null, so restoreState may read back null for any of them.
		outState.putSerializable("selected_brand", selectedBrand);
		outState.putSerializable("selected_model", selectedModel);
		outState.putSerializable("selected_style", selectedStyle);
		String brand = brandNameText.getText().toString();
		String model = modelNameText.getText().toString();
		String style = styleNameText.getText().toString();
		// Empty label text is not saved, so after recreation that label keeps the text initViews
		// gave it.
		if (!"".equals(brand)) {
			outState.putString("brand_key", brand);
		}
		if (!"".equals(model)) {
			outState.putString("model_key", model);
		}
		if (!"".equals(style)) {
			outState.putString("style_key", style);
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		// The page name matches the one ended in onPause so analytics pair the visit.
		MobclickAgent.onPageStart("CarStyleRootActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("CarStyleRootActivity");
		MobclickAgent.onPause(this);
	}
}
