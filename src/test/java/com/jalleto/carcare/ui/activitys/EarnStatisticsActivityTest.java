/*
 * Opens EarnStatisticsActivity for a logged-in user and checks the four reward totals the backend
 * returns: driving, parking, mileage and sharing.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 挣点统计: the points earned by driving, parking, mileage and sharing. */
@RunWith(RobolectricTestRunner.class)
public class EarnStatisticsActivityTest {
	@Test
	public void showsTheTotalsOfEachKindOfReward() throws Exception {
		Jobs.backend();
		Jobs.login();
		EarnStatisticsActivity statistics = Jobs.start(EarnStatisticsActivity.class);
		// Only the driving total is awaited; the other three are read right after it, on the
		// assumption that they are filled in the same pass.
		Jobs.waitForText(statistics, R.id.tvDriving, "500");
		assertEquals("500", Jobs.text(statistics, R.id.tvDriving));
		assertEquals("200", Jobs.text(statistics, R.id.tvStopDriving));
		assertEquals("740", Jobs.text(statistics, R.id.tvMileage));
		assertEquals("40", Jobs.text(statistics, R.id.tvShare));
	}
}
