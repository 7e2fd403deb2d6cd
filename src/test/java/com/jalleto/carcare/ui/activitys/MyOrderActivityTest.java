/*
 * Tests the order list screen against a backend that starts with two orders for the logged in
 * member: one cancelled and one finished. orders() logs in, starts the screen and waits for a
 * given row count. Tests first add unpaid orders with Shop.order, and these appear at the top. The
 * backend handle is kept so a test can shut it down while the screen runs.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.bopaiorder.OrderEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** 我的订单: the member's orders with their state, paging, cancel, detail and pay, back home. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
	private Backend backend;

	@Before
	public void startBackend() throws Exception {
		backend = Jobs.backend();
	}

	/** The list as the menu opens it (no extras), after the given number of rows came. */
	static MyOrderActivity orders(final int rows) throws Exception {
		Jobs.login();
		final MyOrderActivity orders = Jobs.start(MyOrderActivity.class);
		// The adapter count is the only sign checked for a finished load, so callers pass the
		// count they expect.
		Jobs.waitFor(() -> Shop.list(orders, R.id.pull_list).getAdapter().getCount() == rows);
		return orders;
	}

	private static String row(MyOrderActivity orders, int row, int id) {
		return Shop.rowText(orders, R.id.pull_list, row, id);
	}

	@Test
	public void listsTheOrdersWithTheirState() throws Exception {
		Shop.order(0);
		// The new unpaid order comes first, ahead of the two starting orders.
		MyOrderActivity orders = orders(3);
		assertEquals("等待付款", row(orders, 0, R.id.tvOrderStatus));
		assertEquals("286.0", row(orders, 0, R.id.tvOrderMoney));
		assertEquals("订单已取消", row(orders, 1, R.id.tvOrderStatus));
		assertEquals("服务完成", row(orders, 2, R.id.tvOrderStatus));
		assertEquals("上门保养", row(orders, 2, R.id.orderTitle));
	}

	@Test
	public void pullingLoadsOlderOrdersUntilTheEnd() throws Exception {
		for (int i = 0; i < 10; i++) {
			Shop.order(0);
		}
		// There are twelve orders in all, but the first load stops at ten. A pull up fetches the
		// last two, and a second pull finds nothing more and leaves twelve.
		MyOrderActivity orders = orders(10);
		PullToRefreshListView pull = (PullToRefreshListView) orders.findViewById(R.id.pull_list);
		pull.pull(false);
		Jobs.answered();
		assertEquals(12, Shop.list(orders, R.id.pull_list).getAdapter().getCount());
		// The oldest order, the finished starting one, ends up last.
		assertEquals("服务完成", row(orders, 11, R.id.tvOrderStatus));
		pull.pull(false);
		Jobs.answered();
		assertEquals(12, Shop.list(orders, R.id.pull_list).getAdapter().getCount());
	}

	@Test
	public void pullingDownReloadsWithAnOrderMadeMeanwhileOnTop() throws Exception {
		MyOrderActivity orders = orders(2);
		// This order is placed after the list has loaded, so only the pull down refresh can bring
		// it in, at the top.
		String orderNo = Shop.order(0);
		((PullToRefreshListView) orders.findViewById(R.id.pull_list)).pull(true);
		Jobs.answered();
		assertEquals(3, Shop.list(orders, R.id.pull_list).getAdapter().getCount());
		assertEquals(orderNo, ((OrderEntity) Shop.list(orders, R.id.pull_list).getAdapter().getItem(0)).getOrderNo());
	}

	@Test
	public void aNetworkErrorEndsThePull() throws Exception {
		MyOrderActivity orders = orders(2);
		// With the backend closed the refresh request fails, and the pull must still stop showing
		// as refreshing.
		backend.close();
		PullToRefreshListView pull = (PullToRefreshListView) orders.findViewById(R.id.pull_list);
		pull.pull(true);
		Jobs.answered();
		assertTrue(!pull.isRefreshing());
	}

	@Test
	public void cancelAfterConfirmingRefundsThePointsAndReloads() throws Exception {
		Shop.order(0);
		MyOrderActivity orders = orders(3);
		// Cancelling from a list row asks for confirmation and cancels at the backend. It then
		// says the points went back, and the list reloads with the order now shown as cancelled.
		Shop.row(orders, R.id.pull_list, 0).findViewById(R.id.butCancel).performClick();
		assertEquals("低价不常有,还请三思", Shop.yes());
		Jobs.waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
		Jobs.answered();
		assertEquals("您的挣点已退还", Shop.yes());
		assertEquals(3, Shop.list(orders, R.id.pull_list).getAdapter().getCount());
		assertEquals("订单已取消", row(orders, 0, R.id.tvOrderStatus));
	}

	@Test
	public void aFinishedOrderCannotBeCancelled() throws Exception {
		MyOrderActivity orders = orders(2);
		// Finished orders use the second cancel button; the backend refuses the cancel and the row
		// keeps its state.
		Shop.row(orders, R.id.pull_list, 1).findViewById(R.id.butCancel2).performClick();
		Shop.yes();
		Jobs.waitFor(() -> "订单当前状态不能取消".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("订单当前状态不能取消", ShadowToast.getTextOfLatestToast());
		assertEquals("服务完成", row(orders, 1, R.id.tvOrderStatus));
	}

	@Test
	public void aTappedOrderAndThePayButtonOpenItsDetail() throws Exception {
		String orderNo = Shop.order(0);
		MyOrderActivity orders = orders(3);
		Shop.tapRow(orders, R.id.pull_list, 1);
		Intent detail = Shop.next(orders, MaintainPaidAcitity.class);
		// Row 1 is a starting order. The pay button on the new unpaid row opens the same detail
		// screen with that order.
		assertEquals("BP201500002", ((OrderEntity) detail.getSerializableExtra("maintainOrder")).getOrderNo());
		Shop.row(orders, R.id.pull_list, 0).findViewById(R.id.butGoBay).performClick();
		detail = Shop.next(orders, MaintainPaidAcitity.class);
		assertEquals(orderNo, ((OrderEntity) detail.getSerializableExtra("maintainOrder")).getOrderNo());
	}

	@Test
	public void aMemberWithoutOrdersSeesTheEmptyView() throws Exception {
		// Logging in with a number that has no orders leaves the list empty, so the screen shows
		// the no data view instead of the list.
		BindingDeviceActivityTest.codeLogin(backend, "13900001111");
		MyOrderActivity orders = Jobs.start(MyOrderActivity.class);
		Jobs.waitFor(() -> orders.findViewById(R.id.ll_no_data_root).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, orders.findViewById(R.id.ll_no_data_root).getVisibility());
		assertEquals(View.GONE, orders.findViewById(R.id.pull_list).getVisibility());
	}

	@Test
	public void backGoesToTheMainScreen() throws Exception {
		MyOrderActivity orders = orders(2);
		Jobs.tap(orders, R.id.title_btn_left);
		assertTrue(Shop.next(orders, MainActivity.class) != null);
	}

	@Test
	public void aRowReusedFromAPaidOrderShowsOneCancelButtonForAnUnpaidOne() throws Exception {
		Shop.order(0);
		MyOrderActivity orders = orders(3);
		ListView list = Shop.list(orders, R.id.pull_list);
		// Row 2, a finished order, is built first and passed as the recycled view for row 0, an
		// unpaid order. The adapter must reset both cancel buttons' visibility instead of keeping
		// the finished row's.
		View row = list.getAdapter().getView(0, list.getAdapter().getView(2, null, list), list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.butCancel).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.butCancel2).getVisibility());
	}

	@Test
	public void ordersPlacedAfterAnEmptyListAreShownOnReturn() throws Exception {
		for (String orderNo : new String[] {"BP201500001", "BP201500002"}) {
			// Both starting orders are deleted directly at the backend, so the screen first opens
			// empty.
			Shop.post("http://store.service.example/order/orderdelete", "memberId=1001&code=" + orderNo);
		}
		Jobs.login();
		ActivityController<MyOrderActivity> screen = Robolectric.buildActivity(MyOrderActivity.class).setup();
		final MyOrderActivity orders = screen.get();
		Jobs.waitFor(() -> orders.findViewById(R.id.ll_no_data_root).getVisibility() == View.VISIBLE);
		Shop.order(0);
		// Pausing and resuming stands for coming back to the screen. The resumed screen must
		// reload and show the new order in place of the empty view.
		screen.pause().resume();
		Jobs.waitFor(() -> Shop.list(orders, R.id.pull_list).getAdapter().getCount() == 1);
		Jobs.answered();
		assertEquals(View.VISIBLE, orders.findViewById(R.id.pull_list).getVisibility());
		assertEquals(View.GONE, orders.findViewById(R.id.ll_no_data_root).getVisibility());
	}
}
