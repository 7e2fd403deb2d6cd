/*
 * Tests the city picker opened from the visit screen's city row. cities() opens it and returns
 * once the list has an adapter. cityId() checks that a started intent goes to the visit screen and
 * returns the id of the city it carries.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.bopaicity.InfoEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 选择城市: the served cities with the located one on top; a tapped city goes back to the visit screen. */
@RunWith(RobolectricTestRunner.class)
public class MaintainSelectCityActivityTest {
	@Before
	public void startBackend() throws Exception {
		Jobs.backend();
	}

	private static MaintainSelectCityActivity cities() throws Exception {
		VisitMaintainActivity visit = Shop.visit();
		Jobs.tap(visit, R.id.select_city_root);
		final MaintainSelectCityActivity cities = Jobs.start(MaintainSelectCityActivity.class,
				Shop.next(visit, MaintainSelectCityActivity.class));
		Jobs.waitFor(() -> ((ListView) cities.findViewById(R.id.brandList)).getAdapter() != null);
		return cities;
	}

	private static int cityId(Intent next) {
		assertEquals(VisitMaintainActivity.class.getName(), next.getComponent().getClassName());
		// The city comes back as a serialized InfoEntity under the key cityInfo.
		return ((InfoEntity) next.getSerializableExtra("cityInfo")).getCityId();
	}

	@Test
	public void listsTheServedCitiesWithTheLocatedOne() throws Exception {
		MaintainSelectCityActivity cities = cities();
		assertEquals(3, ((ListView) cities.findViewById(R.id.brandList)).getAdapter().getCount());
		assertEquals("杭州市", Shop.rowText(cities, R.id.brandList, 2, R.id.tvCityName));
		// Apart from the three served cities, a separate row shows the city the phone is located
		// in.
		assertEquals(View.VISIBLE, cities.findViewById(R.id.rel_location).getVisibility());
		assertEquals("上海市", Jobs.text(cities, R.id.tvLocationCity));
	}

	@Test
	public void aTappedCityGoesBackToTheVisitScreen() throws Exception {
		MaintainSelectCityActivity cities = cities();
		// The located city, 上海市, carries id 1; list row 2, 杭州市, carries id 3.
		Jobs.tap(cities, R.id.tvLocationCity);
		assertEquals(1, cityId(Jobs.waitForStart(cities)));
		Shop.tapRow(cities, R.id.brandList, 2);
		assertEquals(3, cityId(Jobs.waitForStart(cities)));
		// The picker is finishing once a city has been picked.
		assertTrue(cities.isFinishing());
	}
}
