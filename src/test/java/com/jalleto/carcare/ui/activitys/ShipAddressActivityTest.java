/*
 * Tests the add and edit address form. form() taps the list's add row and starts
 * ShipAddressActivity with the exact intent the list produced, so the form gets the same extras as
 * in the app. fill() types name, mobile and street and presses the add button. Results are checked
 * three ways: the toast, the entity returned under enriry, and the backend's address list fetched
 * with Shop.post.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.bopaiaddress.AddressEnriry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 添加/修改地址: a new address is added, a given one updated; name, mobile and street are checked first. */
@RunWith(RobolectricTestRunner.class)
public class ShipAddressActivityTest {
	/**
	 * The backend's address list for member 1001, read after a save to prove the change was
	 * stored.
	 */
	private static final String ADDRESS_LIST = "http://store.carservice.example/memberAddress/list";

	@Before
	public void startBackend() throws Exception {
		Jobs.backend();
	}

	private static ShipAddressActivity form(ServiceAddressActivity list) throws Exception {
		Jobs.tap(list, R.id.lin_insert_view);
		// Shop.next skips any other screen the list started and returns the first intent aimed at
		// the form.
		return Jobs.start(ShipAddressActivity.class, Shop.next(list, ShipAddressActivity.class));
	}

	private static void fill(ShipAddressActivity form, String name, String mobile, String street) {
		Jobs.type(form, R.id.edtName, name);
		Jobs.type(form, R.id.edIphone, mobile);
		Jobs.type(form, R.id.edtStreet, street);
		Jobs.tap(form, R.id.butAdd);
	}

	@Test
	public void addsANewAddressAndReturnsIt() throws Exception {
		// Runs the main and visit screens first, so the state they load, such as the located city
		// Shop.main waits for, is in place before the form shows a city in edtAddress.
		Shop.visit();
		// Started directly rather than through addresses(), so this test does not wait for the
		// list's rows.
		ShipAddressActivity form = form(Jobs.start(ServiceAddressActivity.class));
		assertEquals("上海市", Jobs.text(form, R.id.edtAddress));
		fill(form, "李四", "13900139000", "徐汇区漕溪北路88号");
		Jobs.answered();
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
		assertEquals("李四", ((AddressEnriry) shadowOf(form).getResultIntent().getSerializableExtra("enriry")).getName());
		assertTrue(Shop.post(ADDRESS_LIST, "memberId=1001").contains("\"detailAddr\":\"徐汇区漕溪北路88号\""));
	}

	@Test
	public void anAddThatCannotReachTheServerSaysSo() throws Exception {
		ShipAddressActivity form = form(ServiceAddressActivityTest.addresses());
		// Closing the backend after the form has opened makes the save fail at the network; the
		// form must toast no_internet and stay open.
		Jobs.backend().close();
		fill(form, "李四", "13900139000", "徐汇区漕溪北路88号");
		Jobs.answered();
		assertEquals(form.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
		assertTrue(!form.isFinishing());
	}

	@Test
	public void updatesTheGivenAddress() throws Exception {
		ServiceAddressActivity list = ServiceAddressActivityTest.addresses();
		// imgEdit on row 1 opens the form for the existing address with id 2 instead of a blank
		// one.
		Shop.row(list, R.id.adsList, 1).findViewById(R.id.imgEdit).performClick();
		ShipAddressActivity form = Jobs.start(ShipAddressActivity.class, Shop.next(list, ShipAddressActivity.class));
		assertEquals("王小车", Jobs.text(form, R.id.edtName));
		fill(form, "王小车", "13800138000", "上海市闵行区申长路999号");
		Jobs.answered();
		assertTrue(form.isFinishing());
		String addresses = Shop.post(ADDRESS_LIST, "memberId=1001");
		// The list text is the failure message, so a mismatch prints it. The exact JSON shows the
		// update kept id 2 and memberId 1001 instead of adding a new entry.
		assertTrue(addresses, addresses.contains("{\"id\":2,\"memberId\":1001,\"name\":\"王小车\",\"mobile\":\"13800138000\",\"detailAddr\":\"上海市闵行区申长路999号\"}"));
	}

	@Test
	public void refusesAMissingNameABadMobileOrAMissingStreet() throws Exception {
		ShipAddressActivity form = form(ServiceAddressActivityTest.addresses());
		// One form is reused across the three presses, each leaving a single field bad: an empty
		// name, a five-digit mobile, then an empty street.
		fill(form, "", "13900139000", "徐汇区");
		assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
		fill(form, "李四", "12345", "徐汇区");
		assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
		fill(form, "李四", "13900139000", "");
		assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
	}
}
