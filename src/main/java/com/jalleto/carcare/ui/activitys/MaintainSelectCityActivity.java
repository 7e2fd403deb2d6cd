/*
 * Lets the user pick a service city. onCreate shows a loading indicator and posts a signed request
 * for the city list, with response and error handled by separate listener classes. showCities
 * fills the ListView from a MaintainCity result. When the city cached under "select_about_4s"
 * matches a returned name, showCities also shows that city as a shortcut row. Tapping the shortcut
 * sends the matched InfoEntity to VisitMaintainActivity, while list taps go to a separate item
 * listener.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.CityListAdapter;
import com.jalleto.carcare.entity.ProvincialCityEntity;
import com.jalleto.carcare.entity.bopaicity.InfoEntity;
import com.jalleto.carcare.entity.bopaicity.MaintainCity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.tools.encrypt.CarcareVeryfy;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaintainSelectCityActivity extends BaseActivity implements OnClickListener {
	private TitleBarView titleBar;
	private ListView cityList;
	private TextView locationText;
	private View locationLayout;
	Context context;
	String pageName = "MaintainSelectCityActivity";
	private InfoEntity selectedCity;

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.car_barnd_title_bar);
		cityList = (ListView) findViewById(R.id.brandList);
		locationText = (TextView) findViewById(R.id.tvLocationCity);
		locationLayout = findViewById(R.id.rel_location);
		// Only the location text is clickable. The row around it keeps its layout visibility until
		// showCities finds a match.
		locationText.setOnClickListener(this);

		initTitleBar();
	}

	public void initTitleBar() {
		titleBar.setCommonTitle(0, 0, TitleBarView.GONE);
		titleBar.setTitleText("选择城市");
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(new MaintainSelectCityCloseListener(this));
	}

	// 显示城市信息
	public void showCities(MaintainCity maintainCity) {
		// A null or empty city list leaves the ListView without an adapter and skips the shortcut.
		List<InfoEntity> cities = maintainCity.getInfo();
		if (cities != null && cities.size() > 0) {

			// A missing cache entry yields null, so no shortcut is shown and only the list is
			// filled.
			ProvincialCityEntity city = (ProvincialCityEntity) MainApp.getInstance().getCache().getAsObject("select_about_4s");
			if (city != null) {
				for (int i = 0; i < cities.size(); i++) {
					// Names are compared exactly with equals, and the loop does not stop at a hit.
					// With duplicate names, the last match becomes selectedCity and the shown
					// text.
					if (cities.get(i).getCityName().equals(city.getCity())) {

						locationLayout.setVisibility(View.VISIBLE);
						selectedCity = cities.get(i);
						cities.lastIndexOf(cities.get(i).getCityName());
						locationText.setText(cities.get(i).getCityName());

					}
				}
			}

			CityListAdapter adapter = new CityListAdapter(context, cities);
			cityList.setAdapter(adapter);

		}
	}

	public void loadCities() {
		showLoading(getString(R.string.load_ing));

		Map<String, String> params = new HashMap<String, String>();

		// An empty map is signed, and the resulting sign is then the only parameter sent.
		String sign = CarcareVeryfy.getMySign(params);
		params.clear();
		params.put("sign", sign);
		RequestManager.getInstance().newStringRequest(Request.Method.POST,
				"http://store.autoservice.example/Maintenance/bopaiCityInfo",
				new MaintainSelectCityResponseListener(this)
				, new MaintainSelectCityErrorListener(this)
				, params);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvLocationCity: {
			if (selectedCity != null) {
				Intent intent = new Intent(context, VisitMaintainActivity.class);
				intent.putExtra("cityInfo", selectedCity);
				// Result code 100 is set for the caller before VisitMaintainActivity starts. This
				// screen is not finished, so it stays on the stack.
				setResult(100);
				startActivity(intent);
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_getcar_brand);
		context = this;

		initViews();

		loadCities();
		// The item listener is attached right after the request starts; the adapter arrives later
		// through showCities.
		cityList.setOnItemClickListener(new MaintainSelectCityItemClickListener(this));
	}

}
