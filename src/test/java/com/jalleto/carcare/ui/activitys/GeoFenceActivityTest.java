/*
 * GeoFenceActivity lists the car's fences from the backend in a ListView. The screen is built with
 * an ActivityController kept in a field, so a test can drive it back through stop and restart. A
 * delete goes through a long press, a confirm dialog and a server call. The tests check that the
 * list shrinks, that a reload agrees, that a refused delete keeps the row, and that a reload with
 * no fences left starts AddGeoFActivity on its own.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.geofence.ListEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 安全区域: the car's fences (家, 公司), deleting one after a confirm, adding one. */
@RunWith(RobolectricTestRunner.class)
public class GeoFenceActivityTest {
	/**
	 * Kept so that the last test can run the same screen through pause, stop and restart.
	 */
	private ActivityController<GeoFenceActivity> controller;
	private GeoFenceActivity screen;
	private ListView list;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		Jobs.login();
		controller = Robolectric.buildActivity(GeoFenceActivity.class, new Intent()).setup();
		screen = controller.get();
		list = (ListView) screen.findViewById(R.id.glist);
		Jobs.waitFor(() -> list.getCount() == 2);
	}

	private ListEntity fence(int position) {
		return (ListEntity) list.getItemAtPosition(position);
	}

	/** Long-presses the row and confirms the delete prompt; waits for the row to go. */
	private void delete(int position) throws Exception {
		// The count is taken before the delete and the wait is for any drop, so the helper works
		// for whichever row is removed.
		int count = list.getCount();
		// The long-press listener is called directly with a null view, with the position also
		// passed as the row id.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_btn_pos).performClick();
		Jobs.waitFor(() -> list.getCount() < count);
	}

	@Test
	public void listsTheCarsFences() {
		assertEquals("家", fence(0).getName());
		assertEquals("公司", fence(1).getName());
		assertEquals(300, fence(1).getRadius());
	}

	@Test
	public void plusOpensANewFence() {
		Jobs.tap(screen, R.id.title_btn_right);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(AddGeoFActivity.class.getName(), next.getComponent().getClassName());
		// No "geo" extra is passed, which is what marks this as a new fence rather than an edit.
		assertNull(next.getSerializableExtra("geo"));
	}

	@Test
	public void theBuyBannerOpensTheShopPage() {
		Jobs.tap(screen, R.id.imgBuy);
		Intent next = shadowOf(screen).getNextStartedActivity();
		// The banner fires a plain ACTION_VIEW for the shop page, not an in-app screen.
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		assertEquals("http://m.autoservice.example/choicecar.html", next.getDataString());
	}

	@Test
	public void confirmedLongPressDeletesTheFence() throws Exception {
		delete(0);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals("公司", fence(0).getName());
		// A separate instance loads the list again, so a single remaining row shows the delete
		// reached the backend.
		GeoFenceActivity again = Jobs.start(GeoFenceActivity.class);
		ListView reloaded = (ListView) again.findViewById(R.id.glist);
		Jobs.waitFor(() -> reloaded.getCount() == 1);
		assertEquals("公司", ((ListEntity) reloaded.getItemAtPosition(0)).getName());
	}

	@Test
	public void aDeleteTheServerRefusesKeepsTheFence() throws Exception {
		Jobs.backend(); // the backend forgot the session
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_btn_pos).performClick();
		Jobs.answered();
		assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
		// After the refusal the first row is still 家, so the list was not changed locally.
		assertEquals("家", fence(0).getName());
	}

	@Test
	public void withNoFenceLeftTheReloadOpensANewOneWithItsIntro() throws Exception {
		// Row 1 is deleted before row 0 so that position 0 still points at a remaining fence.
		delete(1);
		delete(0);
		// Restarting the emptied screen runs its reload, which finds no fences and starts
		// AddGeoFActivity itself.
		controller.pause().stop().restart();
		Intent next = Jobs.waitForStart(screen);
		assertEquals(AddGeoFActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("name", next.getStringExtra("name"));
	}
}
