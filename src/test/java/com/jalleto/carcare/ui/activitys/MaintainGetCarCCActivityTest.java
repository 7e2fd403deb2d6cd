/*
 * Checks the engine size screen, the last step of choosing a car. The test reaches it through the
 * brand and model screens, then taps a size and reads what goes back to the visit screen.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 选择排量: the model's engine sizes; a tapped one goes back to the visit screen as the chosen car. */
@RunWith(RobolectricTestRunner.class)
public class MaintainGetCarCCActivityTest {
	@Before
	public void startBackend() throws Exception {
		Jobs.backend();
	}

	@Test
	public void listsSizesAndSendsTheChosenCarToTheVisitScreen() throws Exception {
		MaintainGetCarModelActivity models = MaintainGetCarModelActivityTest.models();
		Shop.tapRow(models, R.id.brandList, 1);
		final MaintainGetCarCCActivity sizes = Jobs.start(MaintainGetCarCCActivity.class,
				Shop.next(models, MaintainGetCarCCActivity.class));
		Jobs.waitFor(() -> ((ListView) sizes.findViewById(R.id.brandList)).getAdapter() != null);
		assertEquals("2.0T", Shop.rowText(sizes, R.id.brandList, 1, R.id.car_item_title));
		Shop.tapRow(sizes, R.id.brandList, 1);
		Intent next = Shop.next(sizes, VisitMaintainActivity.class);
		assertEquals("1022", next.getStringExtra("modelId"));
		// The car name joins brand, model and size: 大众 + 帕萨特 + 2.0T, from brand row 0, model row 1
		// and size row 1.
		assertEquals("大众帕萨特2.0T", next.getStringExtra("carName"));
		assertEquals("http://img.store.example/car/dazhong.png", next.getStringExtra("carLogoUrl"));
		// Picking a size also closes the size screen.
		assertTrue(sizes.isFinishing());
	}
}
