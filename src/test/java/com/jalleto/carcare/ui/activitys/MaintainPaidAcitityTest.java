/*
 * Exercises the order detail screen opened from a row of the order list. The detail() helper
 * places no orders itself: tests first add orders through Shop.order, whose argument is the points
 * spent on the order. The helper then waits for the given row count and taps a row. PayTask's test
 * answer is set back to unpaid after each test, so no test here starts with a paid answer left
 * over.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 订单详情: the order's fields and state; 去支付 to Alipay, 取消, and deleting a finished order. */
@RunWith(RobolectricTestRunner.class)
public class MaintainPaidAcitityTest {
	@Before
	public void startBackend() throws Exception {
		Jobs.backend();
	}

	@After
	public void unpaid() {
		PayTask.answerPaidForTest(false);
	}

	/** The detail of an order row, as the order list opens it on a tap. */
	static MaintainPaidAcitity detail(int rows, int row) throws Exception {
		MyOrderActivity orders = MyOrderActivityTest.orders(rows);
		Shop.tapRow(orders, R.id.pull_list, row);
		return Jobs.start(MaintainPaidAcitity.class, Shop.next(orders, MaintainPaidAcitity.class));
	}

	@Test
	public void showsTheOrderAndItsState() throws Exception {
		String orderNo = Shop.order(1280);
		MaintainPaidAcitity detail = detail(3, 0);
		assertEquals(orderNo, Jobs.text(detail, R.id.tvOrderNo));
		assertEquals("等待付款", Jobs.text(detail, R.id.tvOrderStatus));
		// The latest time is tomorrow's date without the year, because substring(5) drops 'yyyy-'
		// from 'yyyy-MM-dd', followed by 上午.
		assertEquals(LocalDate.now().plusDays(1).toString().substring(5) + "上午", Jobs.text(detail, R.id.tvLastTime));
		// 1280 points count as 12.8 yuan, at 100 points to the yuan, which leaves 286.0 - 12.8 =
		// 273.2 to pay.
		assertEquals("-12.8", Jobs.text(detail, R.id.tvDeductionMoney));
		assertEquals("273.2", Jobs.text(detail, R.id.tvBalanceMoney));
		assertEquals("原价286.0", Jobs.text(detail, R.id.tvPrimeCost));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.butGotoPay).getVisibility());
	}

	@Test
	public void anUnpaidPaymentGoesToMyOrders() throws Exception {
		Shop.order(0);
		MaintainPaidAcitity detail = detail(3, 0);
		Jobs.tap(detail, R.id.butGotoPay);
		assertTrue(Shop.next(detail, MyOrderActivity.class) != null);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelAfterConfirmingCancelsTheOrderAndGivesBackItsPoints() throws Exception {
		String orderNo = Shop.order(1280);
		// The points were spent on the order, so the earn tab shows none before the cancel and all
		// 1280 after it.
		earnTabShows("000");
		MaintainPaidAcitity detail = detail(3, 0);
		Jobs.tap(detail, R.id.tvUnOrder);
		assertEquals("低价不常有，请三思", Shop.yes());
		Jobs.waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("您的挣点已退还", Shop.yes());
		String orders = Shop.orders();
		// Status 9 with financialStatus 1 is what the backend holds for this order once it is
		// cancelled.
		assertTrue(orders, orders.contains("\"status\":9,\"financialStatus\":1,\"type\":1,\"source\":1,\"serviceId\":\"3\",\"orderNo\":\"" + orderNo));
		earnTabShows("1280");
		// The returned points are offered again on the next order confirmation.
		assertEquals("可使用1280挣点抵扣", Jobs.text(OrderConfirmActivity2Test.confirm(), R.id.tvDeductionTitle));
	}

	/** The points left, as the main screen's earn tab shows them. */
	private static void earnTabShows(String points) throws Exception {
		final MainActivity main = Shop.main();
		Jobs.waitFor(() -> {
			Jobs.tap(main, R.id.tv_tab_earn); // again while the tabs' guard against double taps holds
			return main.findViewById(R.id.tv_reward_remain_num) != null;
		});
		// The figure itself may show after the view appears, so the test waits for it separately.
		Jobs.waitForText(main, R.id.tv_reward_remain_num, points);
		assertEquals(points, Jobs.text(main, R.id.tv_reward_remain_num));
	}

	@Test
	public void aCancelledOrderCanBeDeleted() throws Exception {
		MaintainPaidAcitity detail = detail(2, 0);
		assertEquals("订单已取消", Jobs.text(detail, R.id.tvOrderStatus));
		Jobs.tap(detail, R.id.title_btn_right);
		assertEquals("确定删除吗?", Shop.yes());
		assertTrue(Shop.next(detail, MyOrderActivity.class) != null);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// The deleted order no longer appears in the backend's order list.
		assertFalse(Shop.orders().contains("BP201500002"));
	}

	@Test
	public void contactServiceDialsTheService() throws Exception {
		MaintainPaidAcitity detail = detail(2, 0);
		Jobs.tap(detail, R.id.tvPaiCallTel);
		// The call intent is the next activity the detail screen starts.
		Intent call = Jobs.waitForStart(detail);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
	}
}
