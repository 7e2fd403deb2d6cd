/*
 * Lists the engine displacements for one car model and hands the chosen row on. onCreate reads the
 * brand and model entities from the intent extras, posts the model id with a sign to the car-type
 * service, and attaches an item-click listener that receives both entities. The response goes to
 * MaintainCarCCListener, and showCarCCList puts a parsed list into the ListView. Analytics page
 * timing follows onResume and onPause.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.maintenance.CarCCListAdapter;
import com.jalleto.carcare.entity.bopaicity.CarBrandEntity;
import com.jalleto.carcare.entity.bopaicity.CarCCEntity;
import com.jalleto.carcare.entity.bopaicity.CarModelEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.tools.encrypt.CarcareVeryfy;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaintainGetCarCCActivity extends BaseActivity {

	Context context;

	private TitleBarView titleBar;
	private ListView brandList;
	private String pageName = "MaintainGetCarCCActivity";

	public void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.car_barnd_title_bar);
		brandList = (ListView) findViewById(R.id.brandList);
		initTitleBar();
	}

	public void loadCarCCList(int type_id) {
		showLoading(this.getString(R.string.load_ing));
		Map<String, String> mParams = new HashMap<String, String>();
		mParams.put("type_id", String.valueOf(type_id));
		// The sign is computed over the map before it is added, so it covers only type_id; putting
		// it earlier would feed the sign into its own input.
		mParams.put("sign", CarcareVeryfy.getMySign(mParams));
		RequestManager.getInstance().newStringRequest(Request.Method.POST, "http://store.carservice.example/Maintenance/bopaiCarType", new MaintainCarCCListener(
				this), new MaintainGetCarCCErrorListener(this), mParams);
	}

	/**
	 * 显示车辆排量清单
	 * 
	 * @param carCCList
	 */
	public void showCarCCList(List<CarCCEntity> carCCList) {
		// A null list leaves any previous adapter in place; an empty one gives an empty list.
		if (carCCList != null) {
			CarCCListAdapter adapter = new CarCCListAdapter(context, carCCList);
			brandList.setAdapter(adapter);
		}
	}

	public void initTitleBar() {
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setTitleText("选择排量");
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(new MaintainGetCarCCBackClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_getcar_brand);
		context = this;
		initViews();
		CarModelEntity carModel = (CarModelEntity) getIntent().getSerializableExtra("carModelEntity");
		CarBrandEntity carBrand = (CarBrandEntity) getIntent().getSerializableExtra("carBrandEntity");
		// Without a model extra no request is made and the list stays empty, but the click
		// listener is still attached.
		if (carModel != null) {
			loadCarCCList(carModel.getId());
		}
		brandList.setOnItemClickListener(new MaintainCarCCItemClickListener(this, carBrand, carModel));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

}
