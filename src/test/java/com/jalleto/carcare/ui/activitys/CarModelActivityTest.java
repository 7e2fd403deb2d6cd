/*
 * Checks CarModelActivity for brand key 4: it lists two series, and clicking one finishes the
 * screen with result code 2 and the chosen ModelEntity under model_key.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.ModelEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing a series of the brand the caller passes; a pick goes back as result 2. */
@RunWith(RobolectricTestRunner.class)
public class CarModelActivityTest {
	private CarModelActivity models;
	private ListView list;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		Jobs.login();
		// brand_key selects which brand's series are requested; 4 gives the two rows checked
		// below.
		models = Jobs.start(CarModelActivity.class, new Intent().putExtra("brand_key", "4"));
		list = (ListView) models.findViewById(R.id.car_model_list);
		Jobs.waitFor(() -> list.getAdapter().getCount() > 0);
	}

	@Test
	public void seriesOfTheBrandAreListedAndPickedOne() {
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("朗逸", ((ModelEntity) list.getAdapter().getItem(0)).getModelName());
		// Clicking row 1 must return that row's entity, not row 0's, as the name check shows.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals(2, shadowOf(models).getResultCode());
		ModelEntity model = (ModelEntity) shadowOf(models).getResultIntent().getSerializableExtra("model_key");
		assertEquals("帕萨特", model.getModelName());
		// The screen finishes itself after setting the result, so the caller receives the pick.
		assertTrue(models.isFinishing());
	}
}
