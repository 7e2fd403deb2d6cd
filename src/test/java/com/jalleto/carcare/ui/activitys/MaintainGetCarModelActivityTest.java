/*
 * Covers the model screen for a brand. The static models() helper, which the engine size test
 * reuses, opens this screen from the brand list's first row and returns once the list has an
 * adapter. The test then checks the rows and the entities handed to the size screen.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.bopaicity.CarBrandEntity;
import com.jalleto.carcare.entity.bopaicity.CarModelEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 选择车型: the brand's models; a tapped model opens its engine sizes. */
@RunWith(RobolectricTestRunner.class)
public class MaintainGetCarModelActivityTest {
	@Before
	public void startBackend() throws Exception {
		Jobs.backend();
	}

	/** The models of the first brand (大众), as the brand list opens them, loaded. */
	static MaintainGetCarModelActivity models() throws Exception {
		MiantainGetCarBrandActivity brands = MiantainGetCarBrandActivityTest.brands();
		Shop.tapRow(brands, R.id.brandList, 0);
		final MaintainGetCarModelActivity models = Jobs.start(MaintainGetCarModelActivity.class,
				Shop.next(brands, MaintainGetCarModelActivity.class));
		// Callers read rows straight away, so the helper returns only once the list has its
		// adapter.
		Jobs.waitFor(() -> ((ListView) models.findViewById(R.id.brandList)).getAdapter() != null);
		return models;
	}

	@Test
	public void listsModelsAndOpensTheTappedOnesSizes() throws Exception {
		MaintainGetCarModelActivity models = models();
		assertEquals(2, ((ListView) models.findViewById(R.id.brandList)).getAdapter().getCount());
		assertEquals("帕萨特", Shop.rowText(models, R.id.brandList, 1, R.id.car_item_title));
		Shop.tapRow(models, R.id.brandList, 1);
		Intent next = Shop.next(models, MaintainGetCarCCActivity.class);
		// The size screen gets both the tapped model (id 102 for row 1) and the brand it belongs
		// to.
		assertEquals(102, ((CarModelEntity) next.getSerializableExtra("carModelEntity")).getId());
		assertEquals("大众", ((CarBrandEntity) next.getSerializableExtra("carBrandEntity")).getName());
	}
}
