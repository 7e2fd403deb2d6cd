/*
 * Shows the parts list for a chosen maintenance service and keeps its price in step with the
 * shared MaintainData singleton. onCreate fills the service type, car name, total and list from
 * that singleton. A result with request code 121 copies the chosen selection into the row at
 * selectedPosition. Every onResume rebuilds a JSON-style string of the chosen accessory names,
 * keyed by serviceId, and sums the row prices. It stores both in the shared map and posts the
 * string for a price check, whose total saveCheckMoney keeps under "checkMoney". The pay button
 * opens the order confirmation screen.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.maintenance.WareAdapter;
import com.jalleto.carcare.entity.MaintainData;
import com.jalleto.carcare.entity.bopaigetmoney.CheckPrice;
import com.jalleto.carcare.entity.bopaimydata.MyData;
import com.jalleto.carcare.entity.bopaiware.CategoriesEntity;
import com.jalleto.carcare.entity.bopaiware.SelectionEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.encrypt.CarcareVeryfy;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaintainServiceActivity extends BaseActivity implements OnClickListener {

	private Button payButton;
	private TextView sumMoneyText;
	private TextView carNameText;
	private TextView typeText;
	private TitleBarView titleBar;
	Context context;
	private ListView wareList;
	private WareAdapter wareAdapter;
	/**
	 * This is the adapter index that onActivityResult updates. It is package-visible and only read
	 * in this file, so it stays 0 unless assigned from outside.
	 */
	int selectedPosition;
	private ImageView carLogo;
	String pageName = "TestActivity";

	private void showData() {

		MaintainData sign = MaintainData.getSign();
		List<MyData> datas = sign.getList();

		Map<String, String> map = sign.getMap();
		// serviceId "1" shows the major-service label and "3" the minor one. Any other value
		// leaves the tvType text from the layout.
		String string = map.get("serviceId");
		if ("1".equals(string)) {
			typeText.setText("大保养");
		}

		if ("3".equals(string)) {
			typeText.setText("小保养");
		}

		DebugLog.i("devuser" + string);
		// String.valueOf turns a missing "sumMoney" into the text "null" instead of throwing.
		sumMoneyText.setText(String.valueOf(map.get("sumMoney")));
		carNameText.setText(map.get("carName"));

		wareAdapter = new WareAdapter(context, datas);
		wareList.setAdapter(wareAdapter);
	}

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.server_titleBar);
		wareList = (ListView) findViewById(R.id.wareList);
		carLogo = (ImageView) findViewById(R.id.imgCarLogo);
		carNameText = (TextView) findViewById(R.id.tvCarName);
		sumMoneyText = (TextView) findViewById(R.id.tvCountMoney);
		typeText = (TextView) findViewById(R.id.tvType);
		payButton = (Button) findViewById(R.id.butPay);
		payButton.setOnClickListener(this);
		initTitleBar();

	}

	private void initTitleBar() {
		titleBar.setCommonTitle(0, 0, TitleBarView.GONE);
		titleBar.setTitleText("保养服务项目");
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(new MaintainServiceVisitClickListener(this));
	}

	//保存合计金额
	public void saveCheckMoney(CheckPrice checkPrice) {
		MaintainData sign = MaintainData.getSign();
		Map<String, String> map = sign.getMap();
		// The server total is formatted and kept under "checkMoney" in the shared map. The locally
		// summed "sumMoney" is left unchanged.
		map.put("checkMoney", StringUtil.formatNumber(checkPrice.getInfo().getTotalprice()));
	}

	public void checkPrice(String json) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("checkStr", json);
		// The signature covers only checkStr.
		params.put("sign", CarcareVeryfy.getMySign(params));
		DebugLog.i(pageName + "---" + params.toString());
		RequestManager.getInstance().newStringRequest(Request.Method.POST,
				"http://store.autoservice.example/Maintenance/bopaiCheckPrice",
				new MaintainServicePriceResponseListener(this, json)
				, new MaintainServiceErrorListener(this)
				, params);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request 121 is applied, and data is then read without a
		// null check.
		if ((Activity.RESULT_OK == resultCode) && (requestCode == 121)) {

			SelectionEntity selectionEntity = (SelectionEntity) data.getSerializableExtra("selectionEntity");
			DebugLog.i(pageName + "tag2  postion=" + selectedPosition + "---" + selectionEntity);
			List<MyData> list = wareAdapter.getItems();
			MyData myData = list.get(selectedPosition);
			SelectionEntity selectionEntity2 = myData.getEntity();
			// Fields are copied into the row's existing SelectionEntity rather than replacing it,
			// so any other holder of that object sees the new name, accessories, price and weight.
			selectionEntity2.setAccessoryName(selectionEntity.getAccessoryName());
			selectionEntity2.setAccessories(selectionEntity.getAccessories());
			selectionEntity2.setTotalPrice(selectionEntity.getTotalPrice());
			selectionEntity2.setWeight(selectionEntity.getWeight());
			wareAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.butPay: {
			MobclickAgent.onEvent(context, "ICZ_Maintenance_Order_Create");
			Intent intent = new Intent(context, OrderConfirmActivity2.class);
			context.startActivity(intent);
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maintain_server);

		context = this;
		initViews();
		@SuppressWarnings("unchecked")
		ArrayList<CategoriesEntity> datas = (ArrayList<CategoriesEntity>) getIntent().getSerializableExtra("ware");
		if (datas != null) {
			wareList.setOnItemClickListener(new MaintainServiceItemClickListener(this, datas));
		}
		showData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A first back press, with no key repeat, opens VisitMaintainActivity and then still falls
		// through to the default key handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			Intent intent = new Intent(context, VisitMaintainActivity.class);
			startActivity(intent);

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {

		super.onRestart();
		// Page tracking here is tied to onRestart and onStop. onRestart runs only when the
		// activity comes back from being stopped, not on its first start.
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {

		super.onResume();

		MaintainData sign = MaintainData.getSign();
		// The check string is rebuilt from the shared list on every resume, so returning from a
		// part selection prices the new choice.
		String maintainServiceType = (String) sign.getMap().get("serviceId");
		List<MyData> datas = sign.getList();

		StringBuffer buffer = new StringBuffer();
		buffer.append("{");
		buffer.append("\"" + maintainServiceType + "\":");
		buffer.append("[");
		// Example: serviceId "1" with rows whose accessories are ["A"], [] and ["B","C"] yields
		// {"1":["A","B","C"]}. The empty row adds nothing to the string but still adds its price
		// to the total.
		float totalPriceWare = 0;
		for (int i = 0; i < datas.size(); i++) {
			List<String> accessories = datas.get(i).getEntity().getAccessories();
			totalPriceWare += datas.get(i).getEntity().getTotalPrice();
			if (accessories.isEmpty()) {
				continue;
			}
			// A comma is added only when something already follows the opening bracket, so the
			// first name gets no leading comma. If no row has accessories, the result is {"1":[]}.
			if (buffer.charAt(buffer.length() - 1) != '[') {
				buffer.append(",");
			}
			buffer.append("\"");
			for (int j = 0; j < accessories.size(); j++) {
				if (accessories.size() > 1 && j != 0) {
					buffer.append("\"");
				}
				buffer.append(accessories.get(j));
				buffer.append("\"");
				if (j + 1 != accessories.size()) {
					buffer.append(",");
				}
			}
		}
		buffer.append("]").append("}");

		// The shown total and "sumMoney" come from the local float sum, set before the server
		// check answers.
		sumMoneyText.setText(StringUtil.formatNumber(Float.valueOf(totalPriceWare)));
		MaintainData.getSign().getMap().put("sumMoney", StringUtil.formatNumber(totalPriceWare));
		MaintainData.getSign().getMap().put("json", buffer.toString());
		checkPrice(buffer.toString());
	}
}
