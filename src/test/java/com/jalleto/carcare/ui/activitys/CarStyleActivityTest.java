/*
 * Checks CarStyleActivity for series key 401: its three models are listed, and clicking one
 * finishes the screen with result code 3 and that row's StyleEntity under style_key.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.StyleEntity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing a model of the series the caller passes; a pick goes back as result 3. */
@RunWith(RobolectricTestRunner.class)
public class CarStyleActivityTest {
	private CarStyleActivity styles;
	private ListView list;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		Jobs.login();
		styles = Jobs.start(CarStyleActivity.class, new Intent().putExtra("model_key", "401"));
		list = (ListView) styles.findViewById(R.id.car_style_list);
		Jobs.waitFor(() -> list.getAdapter().getCount() > 0);
	}

	@Test
	public void modelsOfTheSeriesAreListedAndPickedOne() {
		// The names are compared as a set, so the test does not depend on the order in which the
		// backend returns the models.
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.model_style_item_title)).getText().toString());
		}
		assertEquals(new HashSet<String>(java.util.Arrays.asList("2015款 1.6L 自动舒适版", "2015款 1.6L 自动豪华版",
				"2013款 1.4TSI DSG运动版")), names);
		// Row 0 is whichever model comes first. The result is compared with the adapter's own
		// item, so no fixed name is needed.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals(3, shadowOf(styles).getResultCode());
		StyleEntity style = (StyleEntity) shadowOf(styles).getResultIntent().getSerializableExtra("style_key");
		assertEquals(list.getAdapter().getItem(0), style);
		// The screen finishes after setting the result, which delivers the pick to the caller.
		assertTrue(styles.isFinishing());
	}
}
