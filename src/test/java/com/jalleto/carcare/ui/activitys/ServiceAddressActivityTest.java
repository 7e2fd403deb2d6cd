/*
 * Checks the address list screen against the backend. addresses() logs in, starts the screen with
 * no extras and waits for its adapter, and ShipAddressActivityTest reuses it. A tapped row, or an
 * address added through the form, ends with RESULT_OK, an AddressEnriry under addressEnriry and
 * the screen finishing. A long-press deletes only after the confirm dialog, and the deletion is
 * then checked in the backend's own list as well as in the screen.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.bopaiaddress.AddressEnriry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 地址列表: the member's addresses; tap returns one, long-press deletes, an added one goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAddressActivityTest {
	@Before
	public void startBackend() throws Exception {
		Jobs.backend();
	}

	/** The list as the order screen opens it (no extras), loaded. */
	static ServiceAddressActivity addresses() throws Exception {
		Jobs.login();
		final ServiceAddressActivity list = Jobs.start(ServiceAddressActivity.class);
		// The list is bound from a network reply, so its adapter stays null until that reply
		// arrives; every row assertion depends on this wait.
		Jobs.waitFor(() -> Shop.list(list, R.id.adsList).getAdapter() != null);
		return list;
	}

	@Test
	public void listsTheAddressesAndReturnsTheTappedOne() throws Exception {
		ServiceAddressActivity list = addresses();
		assertEquals(2, Shop.list(list, R.id.adsList).getAdapter().getCount());
		assertEquals("上海市闵行区申长路988号", Shop.rowText(list, R.id.adsList, 1, R.id.tvUserAddress));
		Shop.tapRow(list, R.id.adsList, 1);
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
		// Row 1 holds the address with id 2, so the row order follows the backend's list.
		assertEquals(2, ((AddressEnriry) shadowOf(list).getResultIntent().getSerializableExtra("addressEnriry")).getId());
		assertTrue(list.isFinishing());
	}

	@Test
	public void longPressDeletesAfterConfirming() throws Exception {
		ServiceAddressActivity list = addresses();
		Shop.longPressRow(list, R.id.adsList, 0);
		// Shop.yes() clicks the positive button and hands back the dialog text. Nothing is deleted
		// before that click, so the assertions after it see the confirmed delete.
		assertEquals("确定删除吗?", Shop.yes());
		Jobs.answered();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, Shop.list(list, R.id.adsList).getAdapter().getCount());
		assertEquals("上海市闵行区申长路988号", Shop.rowText(list, R.id.adsList, 0, R.id.tvUserAddress));
		// Asks the backend directly, so the deletion is proven on the server and not only in the
		// adapter.
		assertFalse(Shop.post("http://store.carservice.example/memberAddress/list", "memberId=1001").contains("陆家嘴"));
	}

	@Test
	public void anAddedAddressGoesBackToTheCaller() throws Exception {
		ServiceAddressActivity list = addresses();
		Jobs.tap(list, R.id.lin_insert_view);
		Intent add = Shop.next(list, ShipAddressActivity.class);
		Intent added = new Intent().putExtra("enriry", new AddressEnriry("李四", "13900139000", "徐汇区漕溪北路88号", "1001"));
		// receiveResult delivers the form's result as if ShipAddressActivity had finished, without
		// running that screen. The list must pass the entity on under a different key: it receives
		// enriry and returns addressEnriry.
		shadowOf(list).receiveResult(add, Activity.RESULT_OK, added);
		assertEquals("李四", ((AddressEnriry) shadowOf(list).getResultIntent().getSerializableExtra("addressEnriry")).getName());
		assertTrue(list.isFinishing());
	}
}
