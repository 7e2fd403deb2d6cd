package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 附近4S店: the 4S shops of the chosen city, nearest to the car first. */
@RunWith(RobolectricTestRunner.class)
public class Maintain4SActivityTest {
	@Before
	public void startBackend() throws Exception {
		Jobs.backend();
	}

	@Test
	public void listsTheCitysShopsNearestFirst() throws Exception {
		VisitMaintainActivity visit = Shop.visit();
		Jobs.tap(visit, R.id.about_4s_root);
		final Maintain4SActivity shops = Jobs.start(Maintain4SActivity.class, Shop.next(visit, Maintain4SActivity.class));
		Jobs.waitFor(() -> ((ListView) shops.findViewById(R.id.about4sList)).getAdapter() != null);
		assertEquals(4, ((ListView) shops.findViewById(R.id.about4sList)).getAdapter().getCount());
		// the car stands at the office in Minhang (the morning trip's end)
		assertEquals("上海大众徐汇4S店", Shop.rowText(shops, R.id.about4sList, 0, R.id.tvShopName));
		assertEquals("徐汇区漕宝路1010号", Shop.rowText(shops, R.id.about4sList, 0, R.id.tvAddress));
		assertEquals("上海大众浦东4S店", Shop.rowText(shops, R.id.about4sList, 3, R.id.tvShopName));
	}
}
