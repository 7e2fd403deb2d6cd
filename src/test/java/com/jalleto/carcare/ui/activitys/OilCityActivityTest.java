/*
 * Opens the city list directly and checks its 31 rows. The first letter must be A, and each letter
 * must be no smaller than the one before it under String.compareTo. The test then scans for the
 * row named 北京 and clicks it. It expects RESULT_OK with the city in the city_key extra and the
 * screen finishing.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.ui.widgets.sort.CityModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The oil-price city list from the assets, sorted by pinyin; a pick goes back to the oil price screen. */
@RunWith(RobolectricTestRunner.class)
public class OilCityActivityTest {
	@Test
	public void citiesAreSortedAndAPickGoesBack() {
		OilCityActivity cities = Jobs.start(OilCityActivity.class);
		ListView list = cities.listView;
		assertEquals(31, list.getAdapter().getCount());
		assertEquals("A", ((CityModel) list.getAdapter().getItem(0)).getLetter());
		for (int i = 1; i < list.getAdapter().getCount(); i++) {
			String before = ((CityModel) list.getAdapter().getItem(i - 1)).getLetter();
			// Using <= 0 allows runs of equal letters, so several cities may share one letter
			// group.
			assertTrue(before.compareTo(((CityModel) list.getAdapter().getItem(i)).getLetter()) <= 0);
		}
		int beijing = 0;
		while (!"北京".equals(((CityModel) list.getAdapter().getItem(beijing)).getName())) {
			beijing++;
		}
		// getView builds the row passed to the click listener, with position and id both set to
		// the found index.
		list.performItemClick(list.getAdapter().getView(beijing, null, list), beijing, beijing);
		assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
		assertEquals("北京", shadowOf(cities).getResultIntent().getStringExtra("city_key"));
		assertTrue(cities.isFinishing());
	}
}
