/*
 * Tests IllegaListActivity, the saved-car list for violation queries. Each test logs in, starts
 * the list and waits for all backend answers before acting. Rows come from Shop.row, and each
 * click is checked through the next intent the list recorded, which leads to IllegalActivity or
 * IllegaDetailsActivity. The delete test then walks a full round: delete the car, reopen the list
 * to the add panel, add a car through IllegalActivity and IllegaDetailsActivity, resume the list
 * and see the car again.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.Illegal.ParameterMap;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 违章查询: the saved cars, adding, deleting and opening a car's violations. */
@RunWith(RobolectricTestRunner.class)
public class IllegaListActivityTest {
	private IllegaListActivity list;

	@Before
	public void openList() throws Exception {
		Jobs.backend();
		Jobs.login();
		list = Jobs.start(IllegaListActivity.class, new Intent());
		Jobs.answered(); // the list loads on create and again on resume; a late load would undo a delete
	}

	private ListView cars() {
		return (ListView) list.findViewById(R.id.myListView);
	}

	private View row(int position) {
		return Shop.row(list, R.id.myListView, position);
	}

	@Test
	public void showsSavedCarsWithTheirViolationCount() {
		View row = row(0);
		assertEquals("沪A8K3M6", ((TextView) row.findViewById(R.id.tvCarNumber)).getText().toString());
		assertEquals("3条违章待处理", ((TextView) row.findViewById(R.id.tvIllegaCount)).getText().toString());
	}

	@Test
	public void plusAndAddPanelOpenTheAddCarScreen() {
		Jobs.tap(list, R.id.title_btn_right);
		assertEquals(IllegalActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		Jobs.tap(list, R.id.linearAddView);
		assertEquals(IllegalActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tapOpensViolationsWithTheCarsQuery() {
		// Row 0's click hands the car's stored query to the details screen as a ParameterMap under
		// "map". cid 1 and ecode CEA358271 come from the saved car, not from anything typed.
		cars().performItemClick(row(0), 0, 0);
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(IllegaDetailsActivity.class.getName(), next.getComponent().getClassName());
		Map<String, String> map = ((ParameterMap) next.getSerializableExtra("map")).getMap();
		assertEquals("沪A8K3M6", map.get("carno"));
		assertEquals("1", map.get("cid"));
		assertEquals("shanghai", map.get("eclicksCity"));
		assertEquals("CEA358271", map.get("ecode"));
	}

	@Test
	public void deletingTheLastCarShowsTheAddPanelAndAnAddedCarTheList() throws Exception {
		// Calls the long-click listener directly to raise the delete confirmation, then presses
		// its positive button.
		cars().getOnItemLongClickListener().onItemLongClick(cars(), row(0), 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_btn_pos).performClick();
		// The delete goes through the backend, so the count drops to 0 only after it answers.
		Jobs.waitFor(() -> cars().getAdapter().getCount() == 0);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, cars().getAdapter().getCount());

		// Building through setup runs the full create, start and resume cycle, so this list loads
		// the now empty car list. The controller is kept so the test can pause and resume this
		// same activity later.
		ActivityController<IllegaListActivity> controller = Robolectric.buildActivity(IllegaListActivity.class, new Intent()).setup();
		IllegaListActivity again = controller.get();
		Jobs.waitFor(() -> again.findViewById(R.id.linearAddView).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, again.findViewById(R.id.linearAddView).getVisibility());
		assertEquals(View.GONE, again.findViewById(R.id.myListView).getVisibility());

		// a car added from the panel (queried once, which saves it) shows when the list comes back
		Jobs.tap(again, R.id.linearAddView);
		IllegalActivity illegal = Jobs.start(IllegalActivity.class, shadowOf(again).getNextStartedActivity());
		IllegalActivityTest.pickCity(illegal, "上海");
		Jobs.type(illegal, R.id.edtCarNumber, "A8K3M6");
		Jobs.type(illegal, R.id.edtMotorNumber, "358271");
		Jobs.type(illegal, R.id.edtCarJIa, "123456");
		Jobs.tap(illegal, R.id.butQuery);
		IllegaDetailsActivity details = Jobs.start(IllegaDetailsActivity.class, shadowOf(illegal).getNextStartedActivity());
		Jobs.waitFor(() -> details.findViewById(R.id.rel_noData).getVisibility() == View.VISIBLE);
		// Pausing and resuming the kept controller runs the on-resume load again, which now finds
		// the one car saved by the query.
		controller.pause().resume();
		ListView list = (ListView) again.findViewById(R.id.myListView);
		Jobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, again.findViewById(R.id.linearAddView).getVisibility());
	}

	@Test
	public void anExpiredLoginLeavesOnlyTheAddPanel() throws Exception {
		// The second Jobs.backend() call after login makes the list's load fail, and the screen
		// then shows only the add panel.
		Jobs.backend();
		IllegaListActivity again = Jobs.start(IllegaListActivity.class, new Intent());
		Jobs.waitFor(() -> again.findViewById(R.id.linearAddView).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, again.findViewById(R.id.linearAddView).getVisibility());
	}
}
