/*
 * Walks the maintenance order confirmation screen from the intent the service screen's pay button
 * produces, through address and time picks, to order creation and payment.
 * PayTask.answerPaidForTest chooses the payment outcome, and the @After sets it back to unpaid so
 * a paid answer does not carry into the next test. The helpers confirm, pickAddress and pickTime
 * are static and package-visible. Assertions cover the fees and the points discount, and the order
 * in which the screen demands its picks. They also cover the order the backend stores and its
 * amount on later screens, and that the address receiver is gone after destroy.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.session.EPCountHolder;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 订单确认: fees and the points discount, address, time slot, 支付 to Alipay and on, the service phone. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivity2Test {
	/**
	 * LocalDate's toString gives yyyy-MM-dd, so this matches the slot text the screen shows after
	 * pickTime books tomorrow's first half-day.
	 */
	private static final String TOMORROW_AM = LocalDate.now().plusDays(1) + "上午";

	@Before
	public void startBackend() throws Exception {
		Jobs.backend();
	}

	@After
	public void unpaid() {
		PayTask.answerPaidForTest(false);
	}

	/** The order screen as the service screen's 去支付 opens it, for 小保养 of the seeded car. */
	static OrderConfirmActivity2 confirm() throws Exception {
		return Jobs.start(OrderConfirmActivity2.class, toConfirm());
	}

	/** The intent the service screen's 去支付 starts the order screen with. */
	private static Intent toConfirm() throws Exception {
		MaintainServiceActivity service = Jobs.start(MaintainServiceActivity.class, Shop.service());
		Jobs.tap(service, R.id.butPay);
		return Shop.next(service, OrderConfirmActivity2.class);
	}

	/** Picks the first address of the address list. */
	static void pickAddress(OrderConfirmActivity2 confirm) throws Exception {
		Jobs.tap(confirm, R.id.rel_selectCity_root);
		Intent request = Shop.next(confirm, ServiceAddressActivity.class);
		final ServiceAddressActivity list = Jobs.start(ServiceAddressActivity.class, request);
		Jobs.waitFor(() -> ((ListView) list.findViewById(R.id.adsList)).getAdapter() != null);
		Shop.tapRow(list, R.id.adsList, 0);
		// Hands the address screen's result to the confirm screen by hand, using the same request
		// intent, as a finishing address screen would.
		shadowOf(confirm).receiveResult(request, Activity.RESULT_OK, shadowOf(list).getResultIntent());
	}

	/** Opens the time picker and confirms the first day's first half-day. */
	static void pickTime(OrderConfirmActivity2 confirm) throws Exception {
		Jobs.tap(confirm, R.id.rel_select_time);
		// The day spinner's presence shows the slot dialog has loaded; tvConfirm then accepts its
		// defaults, the first day and first half-day.
		Jobs.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.spinnerDay) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
		Jobs.answered();
	}

	@Test
	public void showsTheFeesWithThePointsDiscountThatCanBeTurnedOff() throws Exception {
		OrderConfirmActivity2 confirm = confirm();
		assertEquals("大众 朗逸 1.6L", Jobs.text(confirm, R.id.tvCarName));
		assertEquals("小保养[机油，机滤]", Jobs.text(confirm, R.id.tvItens));
		assertEquals("80.0", Jobs.text(confirm, R.id.tvServicePrice));
		assertEquals("50.0", Jobs.text(confirm, R.id.tvVisitServicePrice));
		assertEquals("286.00", Jobs.text(confirm, R.id.tvCountMoney));
		assertEquals("可使用1280挣点抵扣", Jobs.text(confirm, R.id.tvDeductionTitle));
		// 1280 points give a 12.8 deduction, so 286.00 − 12.8 = 273.2 is due.
		assertEquals("273.2", Jobs.text(confirm, R.id.tvBalanceMoney));
		// Turning tb_take off drops the discount, putting the balance back to 286.00 with
		// pointsUsed 0; turning it on again shows −12.8 and restores 1280.
		Jobs.tap(confirm, R.id.tb_take);
		assertEquals("286.00", Jobs.text(confirm, R.id.tvBalanceMoney));
		assertEquals(0, confirm.pointsUsed, 0);
		Jobs.tap(confirm, R.id.tb_take);
		assertEquals("-12.8", Jobs.text(confirm, R.id.tvDeductionMoney));
		assertEquals(1280, confirm.pointsUsed, 0);
	}

	@Test
	public void pointsThatDidNotLoadGiveNoDiscount() throws Exception {
		Intent toConfirm = toConfirm();
		// The points holder is cleared after the intent is built but before the screen starts. The
		// screen therefore finds no points, hides the deduction row and leaves the full 286.00
		// due.
		EPCountHolder.getInstance().setCountEntity(null);
		OrderConfirmActivity2 confirm = Jobs.start(OrderConfirmActivity2.class, toConfirm);
		assertEquals(View.GONE, confirm.findViewById(R.id.rel_deduction_root).getVisibility());
		assertEquals("286.00", Jobs.text(confirm, R.id.tvBalanceMoney));
	}

	@Test
	public void theAddressComesFromTheAddressList() throws Exception {
		OrderConfirmActivity2 confirm = confirm();
		assertEquals(View.VISIBLE, confirm.findViewById(R.id.lin_insert_root).getVisibility());
		pickAddress(confirm);
		assertEquals(View.VISIBLE, confirm.findViewById(R.id.lin_address_root).getVisibility());
		assertEquals("王小车", Jobs.text(confirm, R.id.tvUserName));
		assertEquals("上海市浦东新区陆家嘴环路1000号", Jobs.text(confirm, R.id.tvUserAddress));
	}

	@Test
	public void aTimeSlotNeedsAnAddressThenIsBooked() throws Exception {
		OrderConfirmActivity2 confirm = confirm();
		// Before an address is picked, the time row shows the address toast instead of opening the
		// picker.
		Jobs.tap(confirm, R.id.rel_select_time);
		assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
		pickAddress(confirm);
		pickTime(confirm);
		assertEquals(TOMORROW_AM, Jobs.text(confirm, R.id.tvLastTime));
	}

	@Test
	public void aFullDayIsRefused() throws Exception {
		OrderConfirmActivity2 confirm = confirm();
		// Four occupy posts, two for each of tomorrow's half-days, after which asking for a time
		// is refused with the full-day toast.
		for (String half : new String[] {"上午", "上午", "下午", "下午"}) {
			Shop.post("http://store.example/Maintenance/bopaiAvailableTimeOccupy",
					"cityId=1&serviceId=3&serviceAddress=x&serviceTime=" + LocalDate.now().plusDays(1) + half);
		}
		pickAddress(confirm);
		Jobs.tap(confirm, R.id.rel_select_time);
		Jobs.waitFor(() -> "预约已满，请改天再约".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("预约已满，请改天再约", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payNeedsAnAddressAndATime() throws Exception {
		OrderConfirmActivity2 confirm = confirm();
		// Pay checks the address before the time: with neither, the address toast comes first;
		// with only an address, the time toast follows.
		Jobs.tap(confirm, R.id.butGotoPay);
		assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
		pickAddress(confirm);
		Jobs.tap(confirm, R.id.butGotoPay);
		assertEquals("预约时间不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anUnpaidOrderIsCreatedAndShownInMyOrdersWithTheSameAmountToPay() throws Exception {
		OrderConfirmActivity2 confirm = confirm();
		pickAddress(confirm);
		pickTime(confirm);
		String pay = Jobs.text(confirm, R.id.tvBalanceMoney);
		assertEquals("273.2", pay);
		// The pay answer was not set to paid here, so paying leads to My Orders with the failure
		// toast.
		Jobs.tap(confirm, R.id.butGotoPay);
		final MyOrderActivity mine = Jobs.start(MyOrderActivity.class, Shop.next(confirm, MyOrderActivity.class));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		String orders = Shop.orders();
		// Keeps only the orders text before the first BP20150000, where the new order is expected
		// to sit; if that number is absent, substring throws.
		String order = orders.substring(0, orders.indexOf("BP20150000"));
		// pointNum 1280.0 and price 286.0 show the order stores the full price with the points
		// used, while the screens show 273.2 to pay.
		assertTrue(order, order.contains("\"serviceTime\":\"" + TOMORROW_AM + "\"") && order.contains("\"pointNum\":1280.0")
				&& order.contains("\"price\":286.0") && order.contains("\"occupyId\":\"OC"));
		Jobs.waitFor(() -> Shop.list(mine, R.id.pull_list).getAdapter().getCount() == 3);
		assertEquals(pay, Shop.rowText(mine, R.id.pull_list, 0, R.id.tvOrderMoney));
		Shop.tapRow(mine, R.id.pull_list, 0);
		MaintainPaidAcitity detail = Jobs.start(MaintainPaidAcitity.class, Shop.next(mine, MaintainPaidAcitity.class));
		assertEquals(pay, Jobs.text(detail, R.id.tvBalanceMoney));
		// Only now is payment answered as paid, so paying from the order detail reaches the
		// success screen with the same amount followed by 元.
		PayTask.answerPaidForTest(true);
		Jobs.tap(detail, R.id.butGotoPay);
		MaintainPaySuccessActivity paid = Jobs.start(MaintainPaySuccessActivity.class, Shop.next(detail, MaintainPaySuccessActivity.class));
		assertEquals(pay + "元", Jobs.text(paid, R.id.tvSuccessMoney));
	}

	@Test
	public void aPaidOrderShowsThePaySuccessAndTheAddressIsKeptForTheNext() throws Exception {
		PayTask.answerPaidForTest(true);
		OrderConfirmActivity2 confirm = confirm();
		pickAddress(confirm);
		pickTime(confirm);
		Jobs.tap(confirm, R.id.butGotoPay);
		Intent next = Shop.next(confirm, MaintainPaySuccessActivity.class);
		assertEquals("273.2", next.getStringExtra("price"));
		assertTrue(next.getStringExtra("orderNo").startsWith("BP"));
		// A new screen started with the same intent shows the picked address again, so the address
		// outlives the first screen.
		OrderConfirmActivity2 again = Jobs.start(OrderConfirmActivity2.class, confirm.getIntent());
		assertEquals(View.VISIBLE, again.findViewById(R.id.lin_address_root).getVisibility());
		assertEquals("上海市浦东新区陆家嘴环路1000号", Jobs.text(again, R.id.tvUserAddress));
	}

	@Test
	public void thePhoneIconDialsTheService() throws Exception {
		OrderConfirmActivity2 confirm = confirm();
		Jobs.tap(confirm, R.id.tvCallTel);
		Intent call = Jobs.waitForStart(confirm);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
	}

	@Test
	public void aDeletedAddressIsCleared() throws Exception {
		OrderConfirmActivity2 confirm = confirm();
		pickAddress(confirm);
		final ServiceAddressActivity list = Jobs.start(ServiceAddressActivity.class);
		Jobs.waitFor(() -> ((ListView) list.findViewById(R.id.adsList)).getAdapter() != null);
		// Long-pressing the picked address and confirming deletes it. The confirm screen is still
		// open and must clear its name and address and show the insert prompt again.
		Shop.longPressRow(list, R.id.adsList, 0);
		Shop.yes();
		// Polls until the name is empty, since the clearing reaches the confirm screen
		// asynchronously.
		Jobs.waitForText(confirm, R.id.tvUserName, "");
		assertEquals("", Jobs.text(confirm, R.id.tvUserAddress));
		assertEquals(View.VISIBLE, confirm.findViewById(R.id.lin_insert_root).getVisibility());
	}

	@Test
	public void closingTheScreenUnregistersItsAddressReceiver() throws Exception {
		ActivityController<OrderConfirmActivity2> screen = Robolectric.buildActivity(OrderConfirmActivity2.class, toConfirm()).setup();
		// Passes through stop, restart and a second resume before destroy. Afterwards no
		// registered receiver may be an OrderConfirmReceiver, so repeated lifecycle passes must
		// not leave one behind.
		screen.pause().stop().restart().resume().pause().stop().destroy();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
				.noneMatch(registered -> registered.getBroadcastReceiver() instanceof OrderConfirmReceiver));
	}
}
