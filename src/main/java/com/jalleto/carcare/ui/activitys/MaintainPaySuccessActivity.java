/*
 * Shows the screen after an order is paid. onCreate reads the "orderNo" and "price" extras and
 * shows the price with a yuan suffix. When an order number is present, it posts a signed status
 * update for that order, and the outcome goes to separate response and error listener classes. The
 * confirm button opens the order list and closes this screen. Page start and end are reported to
 * MobclickAgent from onResume and onPause.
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
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.tools.encrypt.CarcareVeryfy;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MaintainPaySuccessActivity extends BaseActivity implements OnClickListener {

	private final String pageName = "MaintainPaySuccessActivity";
	private Button confirmButton;
	private TitleBarView titleBar;
	private TextView successMoneyText;
	private Context context;

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.success_titleBar);
		successMoneyText = (TextView) findViewById(R.id.tvSuccessMoney);
		confirmButton = (Button) findViewById(R.id.butCuccess);
		confirmButton.setOnClickListener(this);

		// The title bar gets the common back-button layout. Its left button is handled by a
		// separate close listener bound to this activity, not by onClick.
		titleBar.setCommonTitle(0, 0, TitleBarView.GONE);
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setTitleText("订单支付成功");
		titleBar.setBtnLeftOnclickListener(new MaintainPaySuccessCloseListener(this));
	}

	public void updatePayStatus(String orderCode) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderCode", orderCode);
		// The signature is computed over the map as it stands here, so it covers only orderCode.
		// Any parameter added after this line is not part of the signed content.
		params.put("sign", CarcareVeryfy.getMySign(params));
		RequestManager.getInstance().newStringRequest(Request.Method.POST,
				"http://store.autoservice.example/pay/updatePayStatus",
				new MaintainPaySuccessResponseListener(this)
				, new MaintainPaySuccessErrorListener(this)
				, params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.butCuccess: {
			Intent intent = new Intent(context, MyOrderActivity.class);
			context.startActivity(intent);
			// finish removes this screen from the back stack, so going back from the order list
			// does not return to the success page.
			finish();
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paymentsuccess);
		// context must be assigned before a click can reach onClick, which builds its Intent from
		// it.
		context = this;
		initViews();
		String orderNo = getIntent().getStringExtra("orderNo");

		String price = getIntent().getStringExtra("price");

		if (price != null) {
			successMoneyText.setText(price + "元");
		}

		// Without an order number, no status request is sent; only the price, if present, is
		// shown.
		if (orderNo != null) {
			updatePayStatus(orderNo);
		}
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
