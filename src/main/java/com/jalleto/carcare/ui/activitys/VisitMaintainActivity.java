/*
 * Collects what a maintenance booking needs (car type, city and maintenance type), prices it, and
 * opens the service page. onCreate reads the current mileage and requests the saved maintenance
 * record. Response listeners built with this activity handle the replies, and the public
 * handle/apply methods fill the shared fields (cityId, carTypeId, serviceId, categories, json,
 * project, sumMoney). Car and city choices arrive through onNewIntent, which then asks for product
 * info once both ids are set. The booking click validates the screen, stores the request
 * parameters in MaintainData, uploads the updated car record and starts MaintainServiceActivity.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.MaintainData;
import com.jalleto.carcare.entity.ProvincialCityEntity;
import com.jalleto.carcare.entity.bopaicity.CarJudgeEntity;
import com.jalleto.carcare.entity.bopaicity.InfoEntity;
import com.jalleto.carcare.entity.bopaicity.MaintainCity;
import com.jalleto.carcare.entity.bopaimydata.MyData;
import com.jalleto.carcare.entity.bopaiware.CategoriesEntity;
import com.jalleto.carcare.entity.bopaiware.SelectionEntity;
import com.jalleto.carcare.entity.bopaiware.ServiceListEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DateTool;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.tools.encrypt.CarcareVeryfy;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.jalleto.carcare.ui.widgets.dialog.AlertDialogBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 函    数：VisitMaintainActivity
 * 功能描述：保养信息填写
 */
public class VisitMaintainActivity extends BaseActivity implements
		View.OnClickListener {

	// 当前选择的保养服务id
	int serviceId;
	/**
	 * Set to this in onCreate before any view or request is created; toasts, dialogs and intents
	 * all use it.
	 */
	Context context;
	private RelativeLayout maintain4sRoot;

	private RelativeLayout selectCityRoot;

	private RelativeLayout selectCarRoot;
	private RelativeLayout serviceRoot;
	private TextView bespokeText;// 预约
	private TextView cityNameText;// 城市名称
	private TextView carTypeNameText;// 车型
	TextView maintainTypeText;// 保养类型
	ImageView maintainIconView;// 保养标记
	/**
	 * Kept as strings because they go straight into request maps; the booking click turns them
	 * back with Integer.parseInt, and onNewIntent treats "0" as not chosen.
	 */
	String carTypeId;
	String cityId;
	private String carLogoUrl;

	private TitleBarView titleBar;
	private TextView bidMoneyText;
	private Spinner spinner;
	/**
	 * Categories of the service whose id equals serviceId; handleProductInfo fills it and the
	 * booking click passes it to MaintainServiceActivity as the "ware" extra.
	 */
	private ArrayList<CategoriesEntity> categories = null;
	// 提交的项目json
	private StringBuffer json;
	/**
	 * Sum of getTotalPrice() over selectedData, rebuilt by each handleProductInfo call and shown
	 * in bidMoneyText.
	 */
	private float sumMoney;
	/**
	 * One MyData per category, each holding that category's first selection.
	 */
	private List<MyData> selectedData;
	private float servicePrice;
	private float baseCost;
	// 拼接项目
	private StringBuffer project;
	/**
	 * Record stored by applyCarInfo; the booking click changes it in place and uploads it.
	 */
	CarJudgeEntity carJudgeEntity;
	/**
	 * Mileage from the launching intent's "currentmile" extra, or else from the cache; forwarded
	 * to MaintainActivity and written into the car record.
	 */
	String currentMile;

	private void initViews() {

		titleBar = (TitleBarView) findViewById(R.id.visit_titleBar);
		maintain4sRoot = (RelativeLayout) findViewById(R.id.about_4s_root);
		selectCityRoot = (RelativeLayout) findViewById(R.id.select_city_root);
		selectCarRoot = (RelativeLayout) findViewById(R.id.select_car_root);
		serviceRoot = (RelativeLayout) findViewById(R.id.rel_select_serviceid);
		bespokeText = (TextView) findViewById(R.id.tvBespoke);
		cityNameText = (TextView) findViewById(R.id.tvCityName);
		carTypeNameText = (TextView) findViewById(R.id.tvBopaiCarTypeName);
		maintainTypeText = (TextView) findViewById(R.id.tvMaintainType);
		bidMoneyText = (TextView) findViewById(R.id.tvBidMoney);
		maintainIconView = (ImageView) findViewById(R.id.imgMaintainIconFlag);
		// 下拉选择
		spinner = (Spinner) findViewById(R.id.spinner);

		maintain4sRoot.setOnClickListener(this);
		selectCityRoot.setOnClickListener(this);
		selectCarRoot.setOnClickListener(this);
		serviceRoot.setOnClickListener(this);
		bespokeText.setOnClickListener(this);
		initTitleBar();
	}

	private void initTitleBar() {
		titleBar.setCommonTitle(0, 0, 8);
		titleBar.setTitleText(getString(R.string.maintain_title));
		titleBar.setTVRightIsShow(true);
		titleBar.setTvRightText(R.string.maintain_proof);
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setTvRightOnclickListener(VisitMaintainActivity.this);
		titleBar.setBtnLeftOnclickListener(new VisitCloseListener(this));

	}

	/**
	 * 
	 * 函 数 名： loadMaintainInfo 函数描述：保养信息
	 */
	public void loadMaintainInfo() {
		// Only the session parameters are sent, and MaintainCarJudgeListener receives the reply.
		UserSession session = UserSession.getInstance();
		Map<String, String> params = session.getSessionParams();
		RequestManager.getInstance().newStringRequest(Request.Method.POST,
				"https://app1.service.example/CarcareService/Maintenance/maintenanceInfo",
				new MaintainCarJudgeListener(this), new MaintainCarJudgeErrorListener(this),
				params);

	}

	/**
	 * 
	 * 函 数 名： uploadMaintainInfo 函数描述：保养信息上传 输入参数：@param entity
	 * void 返回类型
	 */
	public void uploadMaintainInfo(CarJudgeEntity entity) {
		UserSession session = UserSession.getInstance();
		Map<String, String> params = session.getSessionParams();
		// The entity's numeric fields go through String.valueOf because the request map holds only
		// strings.
		params.put("bopaiCarTypeID", String.valueOf(entity.getBopaiCarTypeID()));
		params.put("bopaiCarTypeIconURL", entity.getBopaiCarTypeIconURL());
		params.put("bopaiCarTypeName", entity.getBopaiCarTypeName());
		params.put("bopaiCityID", String.valueOf(entity.getBopaiCityID()));
		params.put("bopaiCityName", entity.getBopaiCityName());
		params.put("carBuyTime", entity.getCarBuyTime());
		params.put("bopaiCarTypeName", entity.getBopaiCarTypeName());
		params.put("lastMaintenanceMile",
				String.valueOf(entity.getLastMaintenanceMile()));
		params.put("lastMaintenanceTime",
				String.valueOf(entity.getLastMaintenanceTime()));
		params.put("lastMaintenanceType",
				String.valueOf(entity.getLastMaintenanceType()));
		// A failure goes to VisitSilentErrorListener, and the booking click starts the next screen
		// without waiting for this reply.
		RequestManager.getInstance().newStringRequest(Request.Method.POST,
				"https://app1.service.example/CarcareService/Maintenance/maintenanceInfoUpdate",
				new VisitResponseListener(this),
				new VisitSilentErrorListener(this), params);

	}

	/**
	 * 函 数 名： handleCityList 函数描述：显示开通保养服务城市列表 输入参数：@param data
	 * void 返回类型
	 */
	public void handleCityList(MaintainCity data) {
		// Returns without any change when the reply or its list is null.
		if (data == null || data.getInfo() == null || data.getInfo().size() < 0) {
			return;
		}
		List<InfoEntity> list = data.getInfo();
		// The city cached under "select_about_4s" is matched against the served cities by name;
		// the first match supplies cityId and the displayed name, and is cached as "cityName".
		ProvincialCityEntity selectCity = (ProvincialCityEntity)MainApp.getInstance().getCache().getAsObject("select_about_4s");
		if(selectCity != null){
			for(int i=0;i<list.size();i++){
				if(list.get(i).getCityName().equals(selectCity.getCity())){
					InfoEntity entity = list.get(i);
					cityId = String.valueOf(entity.getCityId());
					cityNameText.setText(entity.getCityName());
					MainApp.getInstance().getCache().put("cityName", entity.getCityName());
					return;
				}
			}
			// 列表中没有当前城市
			ToastUtil.showShort(context, "当前城市暂无保养服务");
			// Runs only when a cached city exists but no served city has its name; the booking
			// button is disabled so no order can be placed there.
			maintainTypeText.setText("当前城市暂无保养服务");
			bespokeText.setEnabled(false);
		}else{
			// With no cached city nothing is set, and the user must pick a city by hand.
			ToastUtil.showLong(context, "无法定位当前城市,请手动选择");
			return;
		}
	}

	/**
	 * 函 数 名： handleProductInfo 函数描述：保养服务项目展示 输入参数：@param product
	 * void 返回类型
	 */
	public void handleProductInfo(
			com.jalleto.carcare.entity.bopaiware.InfoEntity product) {
		// Reset before the null check so that a null product still leaves the running total at
		// zero.
		sumMoney = 0;
		if (product == null)
			return;
		// 项目列表
		selectedData = new ArrayList<MyData>();
		// 选择项目
		List<ServiceListEntity> service = product.getServiceList();
		baseCost = product.getBaseCost();
		// Looks for the service whose id equals the current serviceId and takes its categories and
		// price; the loop stops at the first match.
		for (int i = 0; i < service.size(); i++) {
			if (service.get(i).getServiceId() == serviceId) {
				categories = (ArrayList<CategoriesEntity>) service.get(i)
						.getCategories();
				servicePrice = service.get(i).getServicePrice();
				break;
			}
		}
		// 拼接项目
		project = new StringBuffer();
		// The summary reads as the maintenance type text followed by the category names in
		// brackets, e.g. type "A" with categories X and Y gives "A[X，Y]".
		project.append(maintainTypeText.getText().toString() + "[");
		if (null == categories) {
			return;
		}
		for (int j = 0; j < categories.size(); j++) {

			// Each category contributes only its first selection, so getSelection() must not be
			// empty.
			SelectionEntity singleWare = (SelectionEntity) categories.get(j)
					.getSelection().get(0);
			project.append(categories.get(j).getCategoryName());
			MyData md = new MyData(categories.get(j).getCategoryName(),
					singleWare);
			// 取categoryId存入MyData
			md.setCategoryId(categories.get(j).getCategoryId());
			selectedData.add(md);
			if ((j + 1) != categories.size()) {
				project.append("，");
			}
		}
		project.append("]");
		// All accessories are flattened into one array keyed by serviceId; e.g. serviceId 3 with
		// items accessories ["a","b"] and ["c"] gives {"3":["a","b","c"]}.
		json = new StringBuffer();
		json.append("{");
		json.append("\"" + serviceId + "\":");
		json.append("[");
		//遍历 包括大项目和小项目
		for (int j = 0; j < selectedData.size(); j++) {
			json.append("\"");
			List<String> selection = selectedData.get(j).getEntity()
					.getAccessories();
			sumMoney = sumMoney
					+ selectedData.get(j).getEntity().getTotalPrice();
			// 遍历大项目，小项目
			for (int k = 0; k < selection.size(); k++) {
				// " 添加的条件： 1.保养项目多于1；2.遍历到 保养项目不是第一个。
				if (selection.size() > 1 && k != 0) {
					json.append("\"");
				}
				json.append(selection.get(k));
				json.append("\"");
				//将小项目 , 隔开
				if ((k + 1) != selection.size()) {
					json.append(",");
				}
			}
			if ((j + 1) != selectedData.size()) {
				json.append(",");
			}
		}
		//-----end json-----
		json.append("]");
		json.append("}");
		
		// The booking click reads this text back with Float.parseFloat and treats 0 as an
		// unsupported car type.
		bidMoneyText.setText(StringUtil.formatNumber(sumMoney));
		
		// Shares the chosen items through the MaintainData singleton.
		MaintainData.getSign().setList(selectedData);
	}

	/**
	 * 函 数 名： loadProductInfo 函数描述：保养项目web服务 输入参数：@param _bopaiCarTypeId
	 * 输入参数：@param _bopaiCityId void 返回类型
	 */
	public void loadProductInfo(String _bopaiCarTypeId, String _bopaiCityId) {
		showLoading(getString(R.string.load_ing));
		Map<String, String> params = new HashMap<String, String>();
		params.put("carTypeId", _bopaiCarTypeId);
		params.put("cityId", _bopaiCityId);
		// The signature covers carTypeId and cityId only, because "sign" is added after it is
		// computed.
		String sign = CarcareVeryfy.getMySign(params);
		params.put("sign", sign);
		DebugLog.i("VisitMaintainActivity"+params.toString());
		RequestManager.getInstance().newStringRequest(Request.Method.POST,
				"http://store.service.example/Maintenance/bopaiProductInfo", new MaintainWareListener(this),
				new MaintainWareErrorListener(this), params);
	}

	/**
	 * Both buttons get listeners built with this activity; the positive one starts the calibration
	 * path.
	 */
	public void showCheckReminder() {
		new AlertDialogBuilder(context)
				.builder()
				.setTitle("保养校验提醒")
				.setMessage("小挣会根据您所选的车型,自动提醒您保养时间和保养类型,人工校准后，保养提醒会更加准确,马上校准吧")
				.setPositiveButton("立即校验", new ProofMaintainClickListener(this))
				.setNegativeButton("稍后校验", new VisitNoopClickListener(this)).show();
	}

	/**
	 * 函 数 名： applyCarInfo 函数描述：更新车辆信息 输入参数：@param carJudgeEntity
	 * void 返回类型
	 */
	public void applyCarInfo(CarJudgeEntity carJudgeEntity) {
		if (carJudgeEntity == null) {
			return;
		}

		this.carJudgeEntity = carJudgeEntity;
		// 车型
		if (!StringUtil.isNullOrEmpty(carJudgeEntity.getBopaiCarTypeName())) {
			carTypeNameText.setText(carJudgeEntity.getBopaiCarTypeName());
			carTypeNameText
					.setTag(String.valueOf(carJudgeEntity.getBopaiCarTypeID()));
		}
		// 城市
		if (!StringUtil.isNullOrEmpty(carJudgeEntity.getBopaiCityName())) {
			cityNameText.setText(carJudgeEntity.getBopaiCityName());
			cityNameText.setTag(String.valueOf(carJudgeEntity.getBopaiCityID()));
			MainApp.getInstance().getCache().put("cityName", carJudgeEntity.getBopaiCityName());

		}else{
			// With no city name on the record, the served city list is requested; handleCityList
			// can then match it against the cached city.
			loadCityInfo();
		}
		// 车型标志
		carLogoUrl = carJudgeEntity.getBopaiCarTypeIconURL();
		// cityId comes from the record even when its city name was empty.
		cityId = String.valueOf(carJudgeEntity.getBopaiCityID());

		// 车型id
		carTypeId = String.valueOf(carJudgeEntity.getBopaiCarTypeID());
		// 保养类型
		maintainTypeText.setTag(String.valueOf(carJudgeEntity
				.getLastMaintenanceType()));
		// The reminder is shown only when the cache holds a string under key "1".
		if (null != MainApp.getInstance().getCache().getAsString("1")) {
			showCheckReminder();
		}
	}

	public void loadCityInfo() {
		Map<String, String> params = new HashMap<String, String>();
		// The signature is made over an empty map, so the request sends only "sign".
		String sign = CarcareVeryfy.getMySign(params);
		params.clear();
		params.put("sign", sign);
		RequestManager.getInstance().newStringRequest(Request.Method.POST,
				"http://store.service.example/Maintenance/bopaiCityInfo", new MaintainCityListener(this),
				new MaintainCityErrorListener(this), params);
	}

	public void showMaintainTypeDialog() {

		String[] array = getResources().getStringArray(R.array.maintain_type);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("请选择保养的类型");

		// The dialog preselects item 1 for serviceId 1 and item 0 for serviceId 3; any other id
		// shows nothing selected (-1).
		int index = -1;
		if (serviceId == 1) {
			index = 1;
		}
		if (serviceId == 3) {
			index = 0;
		}
		// 第一个index 设置是否选中，-1没选中
		builder.setSingleChoiceItems(array, index,
				new MaintainTypeDialogListener(this, array));
		builder.show();
	}

	/**
	 * 
	 * 函 数 名： onClick 函数描述：点击事件的监听管理
	 */
	@Override
	public void onClick(View v) {
		Intent it = null;
		switch (v.getId()) {
		case R.id.about_4s_root:
			it = new Intent();
			it.setClass(context, Maintain4SActivity.class);
			// The 4S list gets the current cityId, which may still be null if no city has been
			// set.
			it.putExtra("cityId", cityId);
			context.startActivity(it);
			break;
		case R.id.select_city_root:
			it = new Intent();
			it.setClass(context, MaintainSelectCityActivity.class);
			context.startActivity(it);
			break;
		case R.id.select_car_root:
			Intent intent = new Intent();
			intent.setClass(context, MiantainGetCarBrandActivity.class);
			startActivity(intent);
			break;
		case R.id.title_tv_right:
			intent = new Intent(context, MaintainActivity.class);
			intent.putExtra("currentmile", currentMile);
			startActivity(intent);
			break;
		case R.id.rel_select_serviceid:
			showMaintainTypeDialog();
			break;
		// The checks run in this order: maintenance type, car type, city, then a nonzero price;
		// the first failure shows a toast and stops the booking.
		case R.id.tvBespoke:
			// 用户自定义事件 友盟统计
			MobclickAgent.onEvent(context, "ICZ_Maintenance_Order");
			// 城市名称
			String cityName = cityNameText.getText().toString();
			// 车型名称
			String carTypeName = carTypeNameText.getText().toString();
			String maintainTypeString = maintainTypeText.getText().toString();
			if (StringUtil.isNullOrEmpty(maintainTypeString)
					|| "请选择".equals(maintainTypeString)) {
				ToastUtil.showShort(context, "请选择保养类型");
				break;
			}

			if (StringUtil.isNullOrEmpty(carTypeName)
					|| "请选择".equals(carTypeName)) {
				ToastUtil.showShort(context, "车型不能为空，请选择车型");
				break;
			}
			if (StringUtil.isNullOrEmpty(cityName)
					|| "请选择".equals(cityName)) {
				ToastUtil.showShort(context, "城市不能为空，请选择城市");
				break;
			}
			
			if (Float.parseFloat(bidMoneyText.getText().toString()) == 0.0) {
				ToastUtil.showShort(context, "暂不支持该车型保养");
				break;
			}
			// The parameters map is built fresh and handed to MaintainData for the next screen.
			Map<String, String> params = new HashMap<String, String>();
			// 添加到参数列表
			params.put("cityId", cityId);
			params.put("carName", carTypeName);
			params.put("carId", carTypeId);
			params.put("carLogoUrl", carLogoUrl);
			params.put("json", json.toString());
			params.put("serviceId", String.valueOf(serviceId));
			params.put("sumMoney", String.valueOf(sumMoney));
			params.put("checkMoney", bidMoneyText.getText().toString());
			params.put("servicePrice", String.valueOf(servicePrice));
			params.put("baseCost", String.valueOf(baseCost));
			params.put("project", project.toString());
			params.put("serviceId", String.valueOf(serviceId));
			MaintainData.getSign().setMap(params);
			// 设置保养车辆更新Model
			if (carJudgeEntity != null) {
			carJudgeEntity.setLastMaintenanceType(serviceId);
			carJudgeEntity.setBopaiCityID(Integer.parseInt(cityId));
			carJudgeEntity.setBopaiCityName(cityName);
			// A mileage that fails to parse is ignored, so the record keeps its earlier mileage.
			if (currentMile != null)
				try {
					carJudgeEntity.setLastMaintenanceMile(Integer
							.parseInt(currentMile));
				} catch (Exception e) {
				}
			carJudgeEntity.setBopaiCarTypeID(Integer.parseInt(carTypeId));
			carJudgeEntity.setLastMaintenanceTime(DateTool.getDate());
			carJudgeEntity.setBopaiCarTypeName(carTypeName);

			// serviceId 1 is stored as type 1 and serviceId 3 as type 2; any other id stays as
			// written above.
			if (serviceId == 1) {
				carJudgeEntity.setLastMaintenanceType(1);
			} else if (serviceId == 3) {
				carJudgeEntity.setLastMaintenanceType(2);
			}
			uploadMaintainInfo(carJudgeEntity);
			}
			Intent it1 = new Intent(context, MaintainServiceActivity.class);
			it1.putExtra("ware", this.categories);
			startActivity(it1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_visitmaintain);
		context = this;
		// The extra takes precedence, and the cached "currentmile" is used only when the extra is
		// null or empty.
		currentMile = getIntent().getStringExtra("currentmile");
		if (StringUtil.isNullOrEmpty(currentMile)) {
			currentMile = (String) MainApp.getInstance().getCache().getAsString("currentmile");
		}
		/**
		 * 初始化页面 加载保养信息
		 * */
		initViews();
		// initViews runs first so that the views and listeners exist before any reply updates
		// them.
		loadMaintainInfo();
	}

	/**
	 * 
	 * 函 数 名：onNewIntent： 函数描述：获取车型、城市，服务项目
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Cleared because handleProductInfo rebuilds the total for the new selection.
		sumMoney = 0;
		carLogoUrl = intent.getStringExtra("carLogoUrl");
		String carId = intent.getStringExtra("modelId");
		String carType = intent.getStringExtra("carName");
		DebugLog.i("carName"+carType);
		// The car type changes only when both the id and the name are present.
		if (carType != null && carId != null) {//选择车型 存值
			carTypeId = carId;
			carTypeNameText.setText(carType);
			carTypeNameText.setTag(String.valueOf(carId));
		}
		InfoEntity entity = (InfoEntity) intent
				.getSerializableExtra("cityInfo");
		if (entity != null) {// 城市
			cityId = String.valueOf(entity.getCityId());
			cityNameText.setText(entity.getCityName());
			MainApp.getInstance().getCache().put("cityName", entity.getCityName());
			cityNameText.setTag(String.valueOf(entity.getCityId()));
		}
		// Product info is reloaded after every new intent, unless either id is "0".
		if (!"0".equals(carTypeId) && !"0".equals(cityId)) {
			loadProductInfo(carTypeId, cityId);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page timing for the analytics agent starts here and ends in onPause.
		MobclickAgent.onPageStart("VisitMaintainActivity");
		MobclickAgent.onResume(this);
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("VisitMaintainActivity");
		MobclickAgent.onPause(this);
	}

}
