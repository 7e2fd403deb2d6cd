/*
 * Covers the brand list reached from the visit screen's car row. The static brands() helper is
 * also the first step of the model and engine size tests, and it returns once the list has an
 * adapter.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.bopaicity.CarBrandEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 选择车辆品牌: the shop's brands; a tapped brand opens its models. */
@RunWith(RobolectricTestRunner.class)
public class MiantainGetCarBrandActivityTest {
	@Before
	public void startBackend() throws Exception {
		Jobs.backend();
	}

	/** The brand list as the visit screen's car row opens it, loaded. */
	static MiantainGetCarBrandActivity brands() throws Exception {
		VisitMaintainActivity visit = Shop.visit();
		Jobs.tap(visit, R.id.select_car_root);
		final MiantainGetCarBrandActivity brands = Jobs.start(MiantainGetCarBrandActivity.class,
				Shop.next(visit, MiantainGetCarBrandActivity.class));
		Jobs.waitFor(() -> ((ListView) brands.findViewById(R.id.brandList)).getAdapter() != null);
		return brands;
	}

	@Test
	public void listsBrandsAndOpensTheTappedOnesModels() throws Exception {
		MiantainGetCarBrandActivity brands = brands();
		// Three brands are listed; row 1 is 本田, whose id is 2.
		assertEquals(3, ((ListView) brands.findViewById(R.id.brandList)).getAdapter().getCount());
		assertEquals("本田", Shop.rowText(brands, R.id.brandList, 1, R.id.car_item_title));
		Shop.tapRow(brands, R.id.brandList, 1);
		Intent next = Shop.next(brands, MaintainGetCarModelActivity.class);
		// The next screen gets the whole brand entity, not just its id.
		assertEquals(2, ((CarBrandEntity) next.getSerializableExtra("carBrandEntity")).getId());
	}
}
