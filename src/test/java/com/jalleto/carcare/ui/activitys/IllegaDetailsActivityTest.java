/*
 * Robolectric tests for IllegaDetailsActivity, reached the way a user reaches it: from the
 * saved-car list through openFromList, or from a fresh query on IllegalActivity. Each test starts
 * the details screen by hand from the intent the previous screen recorded. It then waits for a
 * sign that the backend has answered: the untreated count, payUrl or the no-data panel.
 * openFromList and violations are package-visible, and the other violation tests in this package
 * reuse them.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.Illegal.Info;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A car's violations: the list, their count, points and fine, the pay link and a violation's details. */
@RunWith(RobolectricTestRunner.class)
public class IllegaDetailsActivityTest {
	@Before
	public void login() throws Exception {
		Jobs.backend();
		Jobs.login();
	}

	/** Taps the saved car on the violation list and starts the screen it opens. */
	static IllegaDetailsActivity openFromList() throws Exception {
		IllegaListActivity list = Jobs.start(IllegaListActivity.class);
		ListView cars = (ListView) list.findViewById(R.id.myListView);
		// The car list's adapter is set only once the backend answers, so clicking earlier would
		// meet a null adapter.
		Jobs.waitFor(() -> cars.getAdapter() != null);
		// Clicks position 0, the one saved car, without passing a row view.
		cars.performItemClick(null, 0, 0);
		// Robolectric only records the started intent, so the details activity is started from it
		// by hand.
		return Jobs.start(IllegaDetailsActivity.class, shadowOf(list).getNextStartedActivity());
	}

	static ListView violations(IllegaDetailsActivity details) {
		return (ListView) details.findViewById(R.id.iListView);
	}

	@Test
	public void showsTheViolationsWithCountPointsAndFine() throws Exception {
		IllegaDetailsActivity details = openFromList();
		// Waits for the untreated count to read 3, then expects 6 points and 600 in fines for
		// those violations.
		Jobs.waitForText(details, R.id.tvUntreated, "3");
		assertEquals(3, violations(details).getAdapter().getCount());
		assertEquals("6", Jobs.text(details, R.id.tvPoints));
		assertEquals("600", Jobs.text(details, R.id.tvFine));
		assertEquals(View.VISIBLE, details.findViewById(R.id.liner_Data).getVisibility());
	}

	@Test
	public void aRowOpensThatViolationsDetails() throws Exception {
		IllegaDetailsActivity details = openFromList();
		// payUrl is set only after the query answers. Waiting for it means the rows exist and the
		// forwarded payurl extra is not null.
		Jobs.waitFor(() -> details.payUrl != null);
		violations(details).performItemClick(null, 1, 1);
		Intent next = shadowOf(details).getNextStartedActivity();
		assertEquals(IllegaNewInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("浦东新区世纪大道与东方路交叉口", ((Info) next.getSerializableExtra("info")).getAddress());
		assertEquals("沪A8K3M6", next.getStringExtra("carNumber"));
		assertEquals(details.payUrl, next.getStringExtra("payurl"));
	}

	@Test
	public void aCarWithoutViolationsShowsNoDataAndAsksNoPayLink() throws Exception {
		IllegalActivity illegal = Jobs.start(IllegalActivity.class);
		// 北京 with these numbers is a car with no violations in the backend's data, so the no-data
		// panel shows and payUrl stays null.
		IllegalActivityTest.pickCity(illegal, "北京");
		Jobs.type(illegal, R.id.edtCarNumber, "A12345");
		Jobs.type(illegal, R.id.edtMotorNumber, "E12345");
		Jobs.tap(illegal, R.id.butQuery);
		IllegaDetailsActivity details = Jobs.start(IllegaDetailsActivity.class, shadowOf(illegal).getNextStartedActivity());
		Jobs.waitFor(() -> details.findViewById(R.id.rel_noData).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, details.findViewById(R.id.rel_noData).getVisibility());
		assertEquals(View.GONE, details.findViewById(R.id.liner_Data).getVisibility());
		assertNull(details.payUrl);
	}

	@Test
	public void aFailedQueryShowsTheBackendsMessage() throws Exception {
		IllegaListActivity list = Jobs.start(IllegaListActivity.class);
		ListView cars = (ListView) list.findViewById(R.id.myListView);
		Jobs.waitFor(() -> cars.getAdapter() != null);
		cars.performItemClick(null, 0, 0);
		// The second Jobs.backend() call comes after the car is clicked but before the details
		// screen queries, so only that query meets the expired login.
		Jobs.backend();
		IllegaDetailsActivity details = Jobs.start(IllegaDetailsActivity.class, shadowOf(list).getNextStartedActivity());
		Jobs.waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, details.findViewById(R.id.liner_Data).getVisibility());
	}
}
