/*
 * Checks CarBrandActivity's brand list after login: five brands ordered by first letter, with a
 * letter header shown only on the first row of each letter group.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing a brand: the backend's brands sorted by first letter, headed by that letter. */
@RunWith(RobolectricTestRunner.class)
public class CarBrandActivityTest {
	private CarBrandActivity brands;
	private ListView list;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		Jobs.login();
		brands = Jobs.start(CarBrandActivity.class);
		list = (ListView) brands.findViewById(R.id.lv_car_brand);
		// The adapter fills after the reply arrives, so setup waits for a non-empty list.
		Jobs.waitFor(() -> list.getAdapter().getCount() > 0);
	}

	private View row(int position) {
		return Shop.row(brands, R.id.lv_car_brand, position);
	}

	private String text(int position, int id) {
		return Shop.rowText(brands, R.id.lv_car_brand, position, id);
	}

	@Test
	public void brandsAreListedByFirstLetter() {
		// The five rows are A at 0, B at 1 and 2, then 大众 and 丰田 at 3 and 4.
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("奥迪", text(0, R.id.car_item_title));
		assertEquals("A", text(0, R.id.tv_title));
		assertEquals("B", text(1, R.id.tv_title));
		// Row 2 shares row 1's letter, so its header is hidden.
		assertEquals(View.GONE, row(2).findViewById(R.id.tv_title).getVisibility());
		assertEquals("大众", text(3, R.id.car_item_title));
		assertEquals("丰田", text(4, R.id.car_item_title));
	}
}
