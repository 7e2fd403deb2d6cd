/*
 * Lists the car models of one brand: onCreate reads the brand entity from the intent, loads its
 * models from the same car-type service used for displacements, keyed by the brand id, and
 * attaches an item-click listener that is given the brand. The response goes to
 * MaintainCarModelListener, and showCarModelList fills the ListView from the parsed result.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.maintenance.CarModelListAdapter;
import com.jalleto.carcare.entity.bopaicity.CarBrandEntity;
import com.jalleto.carcare.entity.bopaicity.MaintainCarModel;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.tools.encrypt.CarcareVeryfy;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;

import java.util.HashMap;
import java.util.Map;

public class MaintainGetCarModelActivity extends BaseActivity {

	Context context;

	private TitleBarView titleBar;
	private ListView modelList;

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.car_barnd_title_bar);
		// Reuses the brand-picker layout, so the view ids carry brand names even though the list
		// shows models.
		modelList = (ListView) findViewById(R.id.brandList);
		initTitleBar();
	}

	public void initTitleBar() {
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setTitleText("选择车型");
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(new MaintainGetCarModelBackClickListener(this));

	}

	/**
	 * 加载车辆车型列表
	 * 
	 * @param brandId
	 */
	public void loadCarModelList(int brandId) {
		showLoading(this.getString(R.string.load_ing));
		Map<String, String> mParams = new HashMap<String, String>();
		mParams.put("type_id", String.valueOf(brandId));
		// As in the displacement screen, the sign is put last so it covers only type_id.
		mParams.put("sign", CarcareVeryfy.getMySign(mParams));
		RequestManager.getInstance().newStringRequest(Request.Method.POST, "http://store.carservice.example/Maintenance/bopaiCarType",
				new MaintainCarModelListener(this), new MaintainGetCarModelErrorListener(this), mParams);
	}

	/**
	 * 显示车型列表
	 * 
	 * @param carModel
	 */
	public void showCarModelList(MaintainCarModel carModel) {
		// carModel must be non-null; getInfo supplies the rows for the adapter.
		CarModelListAdapter adapter = new CarModelListAdapter(context, carModel.getInfo());
		modelList.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_getcar_brand);
		context = this;
		initViews();
		CarBrandEntity carBrand = (CarBrandEntity) getIntent().getSerializableExtra("carBrandEntity");
		if (carBrand != null) {
			loadCarModelList(carBrand.getId());
		}
		modelList.setOnItemClickListener(new MaintainCarModelItemClickListener(this, carBrand));

	}

}
