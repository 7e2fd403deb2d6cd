/*
 * Opens the ware screen from the first part row of the service screen. It checks the selections,
 * the price shown on each row, and what a tap sends back.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.bopaiware.SelectionEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 保养商品: the selections of one part category; the tapped one goes back as the pick. */
@RunWith(RobolectricTestRunner.class)
public class MaintainWareActivityTest {
	@Before
	public void startBackend() throws Exception {
		Jobs.backend();
	}

	@Test
	public void listsTheCategorysSelectionsAndReturnsThePick() throws Exception {
		MaintainServiceActivity service = Jobs.start(MaintainServiceActivity.class, Shop.service());
		Shop.tapRow(service, R.id.wareList, 0);
		MaintainWareActivity ware = Jobs.start(MaintainWareActivity.class, Shop.next(service, MaintainWareActivity.class));
		assertEquals(3, ((ListView) ware.findViewById(R.id.mList)).getAdapter().getCount());
		assertEquals("嘉实多极护", Shop.rowText(ware, R.id.mList, 2, R.id.car_item_title));
		// Prices on this screen keep one decimal, followed by 元.
		assertEquals("428.0元", Shop.rowText(ware, R.id.mList, 2, R.id.tvMoney));
		Shop.tapRow(ware, R.id.mList, 2);
		// A tap sets RESULT_OK with the picked SelectionEntity under selectionEntity and finishes
		// the screen; this is what the service screen reads on return.
		assertEquals(Activity.RESULT_OK, shadowOf(ware).getResultCode());
		SelectionEntity pick = (SelectionEntity) shadowOf(ware).getResultIntent().getSerializableExtra("selectionEntity");
		assertEquals("嘉实多极护", pick.getAccessoryName());
		assertTrue(ware.isFinishing());
	}
}
