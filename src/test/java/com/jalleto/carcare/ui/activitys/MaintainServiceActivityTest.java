/*
 * Checks the service item screen built from the intent that Shop.service() returns. The tests
 * cover the parts and their total, swapping a part through the ware screen, and the pay button
 * leading to order confirmation.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.MaintainData;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** 保养服务项目: the chosen parts and their checked price; a part swapped on the ware screen; 去支付. */
@RunWith(RobolectricTestRunner.class)
public class MaintainServiceActivityTest {
	@Before
	public void startBackend() throws Exception {
		Jobs.backend();
	}

	@Test
	public void showsTheChosenPartsAndTotal() throws Exception {
		MaintainServiceActivity service = Jobs.start(MaintainServiceActivity.class, Shop.service());
		assertEquals("小保养", Jobs.text(service, R.id.tvType));
		assertEquals("大众 朗逸 1.6L", Jobs.text(service, R.id.tvCarName));
		assertEquals("286.00", Jobs.text(service, R.id.tvCountMoney));
		assertEquals("壳牌喜力HX7机油", Shop.rowText(service, R.id.wareList, 0, R.id.tvWareName));
		// Row prices are shown with two decimals and 元, the total with two decimals only.
		assertEquals("48.00元", Shop.rowText(service, R.id.wareList, 1, R.id.tvWareMoney));
	}

	@Test
	public void aPartSwappedOnTheWareScreenIsPricedAndBooked() throws Exception {
		// The screen is built through a controller rather than Jobs.start, so the test can pause
		// and resume it around delivering the ware screen's result.
		ActivityController<MaintainServiceActivity> controller = Robolectric.buildActivity(MaintainServiceActivity.class, Shop.service()).setup();
		MaintainServiceActivity service = controller.get();
		Shop.tapRow(service, R.id.wareList, 0);
		Intent wareIntent = Shop.next(service, MaintainWareActivity.class);
		MaintainWareActivity ware = Jobs.start(MaintainWareActivity.class, wareIntent);
		Shop.tapRow(ware, R.id.mList, 1);
		controller.pause();
		// The ware screen's result intent is handed back as it would be on return, under the
		// request intent that started the ware screen.
		shadowOf(service).receiveResult(wareIntent, Activity.RESULT_OK, shadowOf(ware).getResultIntent());
		controller.resume();
		assertEquals("美孚速霸1000机油", Shop.rowText(service, R.id.wareList, 0, R.id.tvWareName));
		// Swapping the first part lowers the total from 286.00 to 246.00, which is 40 yuan less.
		assertEquals("246.00", Jobs.text(service, R.id.tvCountMoney));
		final Map<String, String> order = MaintainData.getSign().getMap();
		// The order data shared through MaintainData may lag behind the screen, so the test waits
		// for the new checked total before reading the parts json.
		Jobs.waitFor(() -> "246.00".equals(order.get("checkMoney")));
		assertEquals("246.00", order.get("checkMoney"));
		assertTrue(order.get("json"), order.get("json").contains("P02"));
	}

	@Test
	public void payGoesOnToTheOrder() throws Exception {
		MaintainServiceActivity service = Jobs.start(MaintainServiceActivity.class, Shop.service());
		Jobs.tap(service, R.id.butPay);
		assertTrue(Shop.next(service, OrderConfirmActivity2.class) != null);
	}
}
