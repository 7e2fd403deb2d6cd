/*
 * Shows car brands to pick from for a maintenance booking. onCreate shows a loading indicator and
 * posts a signed request for brands with type_id "0". showCarBrands puts the returned list into
 * the ListView through CarBrandAdapter. Responses, errors, row taps and the back button are each
 * handled by a separate listener class bound to this activity.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.maintenance.CarBrandAdapter;
import com.jalleto.carcare.entity.bopaicity.MaintainCarBrand;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.tools.encrypt.CarcareVeryfy;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;

import java.util.HashMap;
import java.util.Map;

public class MiantainGetCarBrandActivity extends BaseActivity {

	private TitleBarView	titleBar;
	private ListView	brandList;
	Context			context;

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.car_barnd_title_bar);
		brandList = (ListView) findViewById(R.id.brandList);

		initTitleBar();
	}

	private void initTitleBar() {
		titleBar.setCommonTitle(0, 0, TitleBarView.GONE);
		titleBar.setTitleText("选择车辆品牌");
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(new CarBrandCloseListener(this));
	}

	public void loadCarBrands() {
		showLoading(getString(R.string.load_ing));

		Map<String, String> params = new HashMap<String, String>();
		params.put("type_id", "0");

		// The sign covers only type_id and is then added to the same map as "sign", so the request
		// carries both.
		String sign = CarcareVeryfy.getMySign(params);

		params.put("sign", sign);

		RequestManager.getInstance().newStringRequest(Request.Method.POST,
				"http://store.autoservice.example/Maintenance/bopaiCarType",
				new MaintainGetCarBrandResponseListener(this)
				, new MaintainGetCarBrandErrorListener(this)
				, params);

	}

	// 显示车辆品牌
	public void showCarBrands(MaintainCarBrand carBrand) {
		// A null result or an empty info list leaves the ListView without an adapter, so a failed
		// load shows an empty list.
		if (carBrand != null && carBrand.getInfo().size() > 0) {

			CarBrandAdapter brandListAdapter = new CarBrandAdapter(context, carBrand.getInfo());
			brandList.setAdapter(brandListAdapter);

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This uses the same layout as the city picker, with the same title bar and list ids.
		setContentView(R.layout.activity_getcar_brand);
		context = this;

		initViews();

		loadCarBrands();
		// The item listener is attached after the request starts; rows appear once showCarBrands
		// sets the adapter.
		brandList.setOnItemClickListener(new CarBrandItemClickListener(this));
	}

}
