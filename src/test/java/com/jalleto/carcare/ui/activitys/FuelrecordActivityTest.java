/*
 * FuelrecordActivity adds up this year's fill-ups and charts cost by month. The seeded fill-ups
 * are dated relative to today, so the expected totals are worked out from FILLS at run time,
 * keeping only those whose date falls in the current year. Early in January some of them fall in
 * the previous year. Tapping the counter area cycles cost, then litres, then count, then back to
 * cost.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.github.mikephil.charting.charts.BarChart;
import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 加油统计: this year's fuel cost per month, the counter that cycles cost / litres / fill-ups, and its two buttons. */
@RunWith(RobolectricTestRunner.class)
public class FuelrecordActivityTest {
	/** The seeded fill-ups: days from today, litres bought (the backend's newFuel − oldFuel), unit price. */
	private static final double[][] FILLS = { { -33, 35.5, 6.47 }, { -22, 12.9, 6.47 }, { -12, 7.0, 6.88 }, { -3, 11.3, 6.35 } };
	private FuelrecordActivity screen;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		Jobs.login();
		screen = Jobs.start(FuelrecordActivity.class);
		// The counter shows "0" until the data arrives, so a different value means the screen has
		// loaded.
		Jobs.waitFor(() -> !"0".equals(Jobs.text(screen, R.id.tv_count)));
	}

	@Test
	public void showsThisYearsCostAndCyclesTheCounter() throws Exception {
		LocalDate today = LocalDate.now();
		double cost = 0, litres = 0, count = 0, topMonth = 0;
		// Thirteen slots let getMonthValue(), 1 to 12, index the array directly; slot 0 is never
		// used.
		double[] months = new double[13];
		for (double[] fill : FILLS) {
			LocalDate day = today.plusDays((long) fill[0]);
			// For example, on the 10th of January the −33 and −12 fills land in December and are
			// skipped, leaving only the −3 fill: 11.3 × 6.35 = 71.755 yuan, shown as 72.
			if (day.getYear() == today.getYear()) {
				cost += fill[1] * fill[2];
				litres += fill[1];
				count++;
				months[day.getMonthValue()] += fill[1] * fill[2];
				// topMonth is the largest single-month cost, which the chart's y maximum must
				// equal.
				topMonth = Math.max(topMonth, months[day.getMonthValue()]);
			}
		}
		// %,.0f rounds and adds grouping separators, matching the counter and its unit read
		// together, e.g. 433.063 becomes "433".
		assertEquals(String.format("%,.0f", cost) + "元", Jobs.text(screen, R.id.tv_count) + Jobs.text(screen, R.id.tvCompany));
		assertEquals(topMonth, ((BarChart) screen.findViewById(R.id.chart1)).getYMax(), 0.01);
		Jobs.tap(screen, R.id.chengRelativeLayout);
		assertEquals("今年加油升数" + String.format("%.0f", litres) + "升",
				Jobs.text(screen, R.id.tv_msg) + Jobs.text(screen, R.id.tv_count) + Jobs.text(screen, R.id.tvCompany));
		Jobs.tap(screen, R.id.chengRelativeLayout);
		// count is a double only to share the loop above; it is cast so the text reads "4", not
		// "4.0".
		assertEquals("今年加油次数" + (int) count + "次",
				Jobs.text(screen, R.id.tv_msg) + Jobs.text(screen, R.id.tv_count) + Jobs.text(screen, R.id.tvCompany));
		Jobs.tap(screen, R.id.chengRelativeLayout);
		// The fourth tap brings the counter back to cost.
		assertEquals("今年加油费用", Jobs.text(screen, R.id.tv_msg));
	}

	@Test
	public void aRefusedLoadClosesTheLoadingDialog() throws Exception {
		Jobs.backend(); // the backend forgot the session
		Jobs.start(FuelrecordActivity.class);
		Jobs.answered();
		assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
		// After the refusal, the loading dialog must be dismissed, not left over the screen.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void listIconOpensTheFuelLogAndPriceButtonTheOilPrices() {
		// The title icon opens the fuel log, and btnFuel opens the oil price settings; each tap is
		// checked through the next started intent.
		Jobs.tap(screen, R.id.title_img_right);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(FuelreDetailedActivity.class.getName(), next.getComponent().getClassName());
		Jobs.tap(screen, R.id.btnFuel);
		next = shadowOf(screen).getNextStartedActivity();
		assertEquals(OilPriceSettingActivity.class.getName(), next.getComponent().getClassName());
	}
}
