/*
 * Reaches the oil price screen the way a user does. After login, with cached settings cleared, it
 * opens the car screen, taps its oil price row and starts the intent that was captured. Setup
 * waits for the two-row grade list. Tests read rows as grade text plus price, and save a picked
 * grade and check it again on a new car screen. They also walk every city of the city list,
 * feeding each pick back as an activity result.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.OilListItemEntity;
import com.jalleto.carcare.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Oil price setting, opened from "my car": the city's 93#/97# prices, picking a grade or another city, saving. */
@RunWith(RobolectricTestRunner.class)
public class OilPriceSettingActivityTest {
	private OilPriceSettingActivity oil;
	private ListView list;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		Jobs.login();
		UserSession.getInstance().setSettingState(null);
		MyCarActivity car = Jobs.start(MyCarActivity.class);
		Jobs.answered(); // the car screen asks on create and again on resume; a late answer would undo a saved grade
		Jobs.tap(car, R.id.mycar_oil_price_root);
		// Starting from the car screen's next started intent carries along whatever extras that
		// screen passes.
		oil = Jobs.start(OilPriceSettingActivity.class, shadowOf(car).getNextStartedActivity());
		list = (ListView) oil.findViewById(R.id.lv_oil);
		// The list fills asynchronously; without this wait the row checks would see an empty
		// adapter.
		Jobs.waitFor(() -> list.getAdapter().getCount() == 2);
	}

	private String row(int position) {
		OilListItemEntity item = (OilListItemEntity) list.getAdapter().getItem(position);
		return item.getOilType() + " " + item.getOilPrice();
	}

	@Test
	public void showsTheSavedCitysPricesWithTheSavedGradeChecked() {
		assertEquals("上海", Jobs.text(oil, R.id.tv_location_city));
		assertEquals("上海93# 6.35元/升", row(0));
		assertEquals("上海97# 6.76元/升", row(1));
		assertEquals(0, list.getCheckedItemPosition());
	}

	@Test
	public void pickedGradeIsSaved() throws Exception {
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Jobs.tap(oil, R.id.title_tv_right);
		// Waits for the screen to finish instead of asserting at once, then reads the stored grade
		// code from the session.
		Jobs.waitFor(() -> oil.isFinishing());
		assertTrue(oil.isFinishing());
		assertEquals("b97", UserSession.getInstance().getSettingState().getOil().getBnum());
		// Clearing the session makes the new car screen fetch settings again, so its label shows
		// the grade was saved on the backend.
		UserSession.getInstance().setSettingState(null);
		MyCarActivity car = Jobs.start(MyCarActivity.class);
		Jobs.waitForText(car, R.id.tv_car_oil_price, "(上海 97#) 6.76元/升");
		assertEquals("(上海 97#) 6.76元/升", Jobs.text(car, R.id.tv_car_oil_price));
	}

	@Test
	public void everyCityOfTheCityListHasItsPrices() throws Exception {
		// count starts at 1 so the first pass runs, then takes the real number of cities from the
		// opened list. i walks each position in turn, e.g. 31 cities give 31 passes.
		for (int i = 0, count = 1; i < count; i++) {
			Jobs.tap(oil, R.id.rl_city);
			Intent request = shadowOf(oil).getNextStartedActivity();
			OilCityActivity cities = Jobs.start(OilCityActivity.class, request);
			count = cities.listView.getAdapter().getCount();
			cities.listView.performItemClick(cities.listView.getAdapter().getView(i, null, cities.listView), i, i);
			final String city = shadowOf(cities).getResultIntent().getStringExtra("city_key");
			// Robolectric does not pass the result back between these activities, so it is
			// delivered by hand with the same request intent.
			shadowOf(oil).receiveResult(request, android.app.Activity.RESULT_OK, shadowOf(cities).getResultIntent());
			Jobs.waitFor(() -> row(0).startsWith(city + "93# "));
			assertEquals(city, Jobs.text(oil, R.id.tv_location_city));
			// Each price must be one digit, a point and two digits, as in 6.35元/升, for both
			// grades; the failure message shows both rows.
			assertTrue(row(0) + " " + row(1), (row(0) + " " + row(1)).matches(city + "93# \\d\\.\\d\\d元/升 " + city + "97# \\d\\.\\d\\d元/升"));
		}
		// After switching city, no grade remains checked.
		assertEquals(ListView.INVALID_POSITION, list.getCheckedItemPosition());
	}
}
