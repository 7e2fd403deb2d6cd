/*
 * Tests IllegaNewInfoActivity, which shows one violation handed over from the details list. The
 * setup opens the details screen and waits for its payUrl, because the row click forwards that
 * field to the new screen. openRow clicks a position and starts the resulting intent by hand.
 * Setting details.payUrl to null before the click shows that the pay button then starts nothing.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 违章详情: one violation as the details list hands it over, and its pay button. */
@RunWith(RobolectricTestRunner.class)
public class IllegaNewInfoActivityTest {
	private IllegaDetailsActivity details;

	@Before
	public void openDetails() throws Exception {
		Jobs.backend();
		Jobs.login();
		details = IllegaDetailsActivityTest.openFromList();
		Jobs.waitFor(() -> details.payUrl != null);
	}

	private IllegaNewInfoActivity openRow(int position) {
		IllegaDetailsActivityTest.violations(details).performItemClick(null, position, position);
		return Jobs.start(IllegaNewInfoActivity.class, shadowOf(details).getNextStartedActivity());
	}

	@Test
	public void showsTheViolation() {
		// Row 2 is the speeding violation: untreated, 200元 and 3分.
		IllegaNewInfoActivity info = openRow(2);
		assertEquals("徐汇区漕溪北路近南丹路", Jobs.text(info, R.id.tvAddress));
		assertEquals("驾驶机动车在高速公路以外的道路上超过规定时速20%以上未达到50%", Jobs.text(info, R.id.tvInfo));
		assertEquals("未处理", Jobs.text(info, R.id.tvHnadle));
		assertEquals("200元", Jobs.text(info, R.id.tvMoney));
		assertEquals("3分", Jobs.text(info, R.id.tvFen));
		// The violation time in the backend's data is relative to today, so the expected value is
		// five days back at 17:48:00.
		assertEquals(LocalDate.now().minusDays(5) + " 17:48:00", Jobs.text(info, R.id.tvTime));
	}

	@Test
	public void payOpensThePayPage() {
		IllegaNewInfoActivity info = openRow(0);
		Jobs.tap(info, R.id.butHandle);
		Intent next = shadowOf(info).getNextStartedActivity();
		assertEquals(IllegaInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(details.payUrl, next.getStringExtra("payurl"));
	}

	@Test
	public void payDoesNothingWithoutALink() {
		// The field is forwarded when a row is clicked, so clearing it here hands the new screen
		// no pay link.
		details.payUrl = null;
		IllegaNewInfoActivity info = openRow(0);
		Jobs.tap(info, R.id.butHandle);
		assertNull(shadowOf(info).getNextStartedActivity());
	}
}
