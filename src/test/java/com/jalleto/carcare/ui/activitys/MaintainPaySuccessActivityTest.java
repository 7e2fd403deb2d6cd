/*
 * Pays an order through the detail screen with PayTask set to answer paid. It then checks the
 * success screen, the backend's record of the order, and the button that leads on to my orders.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 订单支付成功: the paid amount, the order marked paid at the backend, the button to my orders. */
@RunWith(RobolectricTestRunner.class)
public class MaintainPaySuccessActivityTest {
	@Before
	public void startBackend() throws Exception {
		Jobs.backend();
	}

	@After
	public void unpaid() {
		PayTask.answerPaidForTest(false);
	}

	@Test
	public void showsTheAmountMarksTheOrderPaidAndGoesToMyOrders() throws Exception {
		// This is set before the tap so the payment reports success; the @After step sets it back
		// to unpaid.
		PayTask.answerPaidForTest(true);
		String orderNo = Shop.order(0);
		MaintainPaidAcitity detail = MaintainPaidAcitityTest.detail(3, 0);
		Jobs.tap(detail, R.id.butGotoPay);
		MaintainPaySuccessActivity success = Jobs.start(MaintainPaySuccessActivity.class, Shop.next(detail, MaintainPaySuccessActivity.class));
		assertEquals("286.0元", Jobs.text(success, R.id.tvSuccessMoney));
		// Waits for pending answers so the backend holds the paid state before the order list is
		// read.
		Jobs.answered();
		String orders = Shop.orders();
		assertTrue(orders, orders.contains("\"financialStatus\":3,\"type\":1,\"source\":1,\"serviceId\":\"3\",\"orderNo\":\"" + orderNo));
		Jobs.tap(success, R.id.butCuccess);
		assertTrue(Shop.next(success, MyOrderActivity.class) != null);
	}
}
