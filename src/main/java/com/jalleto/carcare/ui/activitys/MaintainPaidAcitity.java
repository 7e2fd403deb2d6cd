/*
 * Shows one maintenance order passed in the "maintainOrder" extra and offers delete, cancel, pay
 * and a phone call. onCreate copies the order's fields into text views and maps its status code to
 * a label, which decides whether the pay button, the cancel text and the third title element
 * appear. Later actions read the order number, items and amount back from those text views rather
 * than from orderEntity, and each confirmed action hands them to a listener bound to this
 * activity. Delete and cancel are signed POST requests, and payment builds a signed order string
 * and runs it on a new thread.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.ResponseEntity;
import com.jalleto.carcare.entity.bopaiorder.OrderEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.pay.PaySignUtil;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.tools.encrypt.CarcareVeryfy;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.jalleto.carcare.ui.widgets.dialog.AlertDialogBuilder;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 保养订单支付页
 * 
 */
public class MaintainPaidAcitity extends BaseActivity implements View.OnClickListener {

	private TitleBarView titleBar;
	Context context;
	private OrderEntity orderEntity;
	TextView orderNoText;
	private TextView itemsText;
	private TextView userPhoneText;
	private TextView userAddressText;
	private TextView userNameText;
	private TextView carNameText;
	private TextView lastTimeText;
	private TextView countMoneyText;
	private TextView servicePriceText;
	private TextView visitServicePriceText;
	private TextView deductionMoneyText;
	/**
	 * Package-visible like orderNoText and handler, so other classes in this package can reach
	 * them directly.
	 */
	TextView balanceMoneyText;
	private TextView primeCostText;
	private TextView unOrderText;
	private TextView orderStatusText;
	private TextView paiCallTelText;
	private Button payButton;
	private final String pageName = "MaintainPaidAcitity";
	/**
	 * Created with the activity and bound to it; PayTaskRunnable is also given this activity.
	 */
	Handler handler = new PayResultHandler(this);

	/**
	 * 页面空间初始化
	 */
	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.order_titleBar);
		orderNoText = (TextView) findViewById(R.id.tvOrderNo);
		itemsText = (TextView) findViewById(R.id.tvItems);
		userPhoneText = (TextView) findViewById(R.id.tvUserPhone);
		userNameText = (TextView) findViewById(R.id.tvUserName);
		userAddressText = (TextView) findViewById(R.id.tvUserAddress);
		carNameText = (TextView) findViewById(R.id.tvCarName);
		lastTimeText = (TextView) findViewById(R.id.tvLastTime);
		countMoneyText = (TextView) findViewById(R.id.tvCountMoney);
		servicePriceText = (TextView) findViewById(R.id.tvServicePrice);
		visitServicePriceText = (TextView) findViewById(R.id.tvVisitServicePrice);
		deductionMoneyText = (TextView) findViewById(R.id.tvDeductionMoney);
		balanceMoneyText = (TextView) findViewById(R.id.tvBalanceMoney);
		primeCostText = (TextView) findViewById(R.id.tvPrimeCost);
		unOrderText = (TextView) findViewById(R.id.tvUnOrder);
		orderStatusText = (TextView) findViewById(R.id.tvOrderStatus);
		paiCallTelText = (TextView) findViewById(R.id.tvPaiCallTel);
		payButton = (Button) findViewById(R.id.butGotoPay);
		unOrderText.setOnClickListener(this);
		payButton.setOnClickListener(this);
		paiCallTelText.setOnClickListener(this);
		initTitleBar();
	}

	/**
	 * 删除订单
	 */
	void deleteOrder(String code) {
		Map<String, String> mParams = new HashMap<String, String>();
		mParams.put("code", code);
		// memberId is the "userid" entry of the session parameters; the sign is computed after
		// both entries are put, so it covers code and memberId only.
		mParams.put("memberId", UserSession.getInstance().getSessionParams()
				.get("userid"));
		mParams.put("sign", CarcareVeryfy.getMySign(mParams));
		RequestManager.getInstance().newStringRequest(Request.Method.POST,
				"http://store.carservice.example/order/orderdelete", new MaintainPaidResponseListener(this),
				new MaintainPaidErrorListener(this), mParams);

	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setTitleText("订单详情");
		titleBar.setBtnRightWithSrc(R.drawable.order_delete);
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnRightOnclickListener(this);
		titleBar.setBtnLeftOnclickListener(new MaintainPaidFirstBackListener(this));
	}

	/**
	 * 取消订单
	 */
	final void cancelOrder(String orderId) {
		Map<String, String> mParams = new HashMap<String, String>();
		mParams.put("orderId", orderId);
		// The sign covers only orderId.
		mParams.put("sign", CarcareVeryfy.getMySign(mParams));
		RequestManager.getInstance().newStringRequest(Request.Method.POST,
				"http://store.carservice.example/Maintenance/bopaiOrderCancel", new MaintainPaidCheckResponseListener(this),
				new MaintainPaidFailureListener(this), mParams);
	}

	/**
	 * 处理取消订单后返回的结果
	 */
	public void handlePayResponse(ResponseEntity entity) {
		ToastUtil.showShort(context, entity.getMessage());
		// orderEntity must be non-null here. Financial status 1 gets a dialog saying the points
		// were returned, 3 gets one with refund instructions, and any other value shows only the
		// toast with the server message.
		switch (orderEntity.getFinancialStatus()) {
		case 1:
			new AlertDialogBuilder(context).builder().setTitle("提示").setMessage("您的挣点已退还")
					.setPositiveButton("我知道了", new MaintainPaidSecondBackListener(this)).show();
			break;
		case 3:
			new AlertDialogBuilder(context).builder().setTitle("提示")
					.setMessage("退款请拨打400-000-0000\n退款将会在七个工作日内返回")
					.setPositiveButton("我知道了", new MaintainPaidThirdBackListener(this)).show();
			break;

		default:
			break;
		}
	}

	/**
	 * 开始支付
	 * 
	 * @param subject 商品名称
	 * @param body 描述
	 * @param price 总价
	 * @param orderNo 订单编号
	 */
	public void startPay(String subject, String body, String price,
			String orderNo) {
		String orderInfo = PaySignUtil.getOrderInfo(subject, body, price,
				orderNo);
		String sign = PaySignUtil.sign(orderInfo);
		try {
			// UTF-8 is always supported by Java, so the catch does not run in practice; the
			// encoded sign is what goes into payInfo.
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The sign is quoted and placed between the order info and the sign type, joined with
		// ampersands.
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ PaySignUtil.getSignType();
		final Runnable payRunnable = new PayTaskRunnable(this, payInfo);
		// The payment task runs off the UI thread; each call starts a fresh thread.
		Thread payThread = new Thread(payRunnable);
		payThread.start();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_btn_right:
			final String orderNumber = orderNoText.getText().toString();
			// An empty order number means no order was loaded, so no dialog appears.
			if (!StringUtil.isNullOrEmpty(orderNumber)) {
				new AlertDialogBuilder(context).builder().setTitle("提示")
						.setMessage("确定删除吗?").setNegativeButton("取消", new MaintainPaidNoOpClickListener(this))
						.setPositiveButton("确定", new MaintainPaidPayClickListener(this, orderNumber))
						.show();
			}

			break;
		case R.id.tvUnOrder:
			final String orderNo = orderNoText.getText().toString();
			if (StringUtil.isNullOrEmpty(orderNo)) {
				ToastUtil.showShort(context, "无订单编号");
				return;
			}
			new AlertDialogBuilder(context).builder().setTitle("提示")
					.setMessage("低价不常有，请三思").setPositiveButton("我心已定", new MaintainPaidRetryClickListener(this, orderNo))
					.setNegativeButton("让我想想", new MaintainPaidBlankClickListener(this)).show();
			break;
		case R.id.butGotoPay:
			MobclickAgent.onEvent(context, "ICZ_Maintenance_Order_Pay");
			String orderNoPay = orderNoText.getText().toString();
			String pay = balanceMoneyText.getText().toString();
			String orderItems = itemsText.getText().toString();
			// Each of the three values comes from its text view, and any empty one stops with a
			// toast. The items text serves as both subject and body, and the balance as the price.
			if (StringUtil.isNullOrEmpty(orderNoPay)
					|| StringUtil.isNullOrEmpty(pay)
					|| StringUtil.isNullOrEmpty(orderItems)) {
				ToastUtil.showShort(context, "信息不能为空");
				return;
			}
			startPay(orderItems, orderItems, pay, orderNoPay);
			break;
		case R.id.tvPaiCallTel:
			// ACTION_CALL dials at once rather than opening the dialer, and needs the CALL_PHONE
			// permission.
			Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.maintain_unpay_tel)));
			startActivity(callIntent);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitivity_maintainpaid);
		context = this;
		initViews();
		orderEntity = (OrderEntity) getIntent().getSerializableExtra(
				"maintainOrder");
		DebugLog.i("MaintainPaidAcitity====" + orderEntity);
		if (orderEntity != null) {
			orderNoText.setText(orderEntity.getOrderNo());
			itemsText.setText(orderEntity.getOrderDetail());
			userPhoneText.setText(orderEntity.getCellPhone());
			userAddressText.setText(orderEntity.getServiceAddress());
			carNameText.setText(orderEntity.getCarTypeName());
			// Drops the first five characters, so a value in yyyy-MM-dd form keeps only the part
			// from the month on; a string shorter than five characters throws
			// StringIndexOutOfBoundsException.
			if (orderEntity.getServiceTime() != null) {
				lastTimeText.setText(orderEntity.getServiceTime().substring(5,
						orderEntity.getServiceTime().length()));
			}
			countMoneyText
					.setText(String.valueOf(orderEntity.getPriceMaintProduct()));
			servicePriceText
					.setText(String.valueOf(orderEntity.getPriceHourService()));
			visitServicePriceText.setText(String.valueOf(orderEntity
					.getPriceHomeService()));
			// Points convert to money at 100 per unit, e.g. 500 points show as a deduction of 5;
			// with no points the field keeps its layout text.
			if (orderEntity.getPointNum()>0) {
				deductionMoneyText.setText("-" + String.valueOf(orderEntity.getPointNum()/100));
			}
			switch (orderEntity.getStatus()) {
			case 1:
				// Only an unpaid order in status 1 shows the pay button and the cancel text; every
				// other case leaves them as the layout set them.
				if (orderEntity.getFinancialStatus() == 1) {
					orderStatusText.setText("等待付款");
					payButton.setVisibility(View.VISIBLE);
					unOrderText.setVisibility(View.VISIBLE);
				} else {
					orderStatusText.setText("已付款");
				}
				break;
			case 9:
				// Making the third title element visible, which initTitleBar left GONE, happens
				// only for statuses 9, 10004 and 10005.
				titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.VISIBLE);
				orderStatusText.setText("订单已取消");
				break;
			case 10001:
				orderStatusText.setText("分配技师");
				break;
			case 10002:
				orderStatusText.setText("出发");
				break;
			case 10003:
				orderStatusText.setText("开始服务");
				break;
			case 10004:
				titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.VISIBLE);
				orderStatusText.setText("服务完成");
				break;
			case 10005:
				titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.VISIBLE);
				orderStatusText.setText("作废");
				break;
			case 10006:
				orderStatusText.setText("到达");
				break;
			case 10007:
				orderStatusText.setText("终止");
				break;
			case 10008:
				orderStatusText.setText("上门时间变更");
				break;
			default:
				break;
			}
			// The amount due and the original price are set for every status, and the pay button
			// sends this balance text as the price.
			balanceMoneyText.setText(String.valueOf(orderEntity.getPay()));
			primeCostText.setText("原价" + String.valueOf(orderEntity.getPrice()));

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
