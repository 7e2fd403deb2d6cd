/*
 * Checks the trend screen's charts against each other rather than against fixed figures: the week
 * must equal the last seven of the 30-day values, and the year's last month must equal this
 * month's days within that series. Setup waits until the list holds four charts, so every test can
 * read position 0 as the mileage chart.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.tendency.TeavelStatisticsEntity;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 行程趋势: mileage, fuel cost, score and consumption charts for the last 30 days (first), the week and the year. */
@RunWith(RobolectricTestRunner.class)
public class TravelTendencyActivityTest {
	private TravelTendencyActivity screen;
	private ListView charts;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		Jobs.login();
		screen = Jobs.start(TravelTendencyActivity.class);
		charts = (ListView) screen.findViewById(R.id.journecy_list);
		// The charts arrive after the report reply, so reading them before the count reaches 4
		// would see a partial list.
		Jobs.waitFor(() -> charts.getCount() == 4);
	}

	private TeavelStatisticsEntity mileage() {
		return (TeavelStatisticsEntity) charts.getItemAtPosition(0);
	}

	/** Taps a period button and waits for its charts; returns the mileage chart. */
	private TeavelStatisticsEntity show(int button, String period) throws Exception {
		Jobs.tap(screen, button);
		// Waiting on the title prefix (周 or 年) separates the new period's data from the 30-day
		// data still shown.
		Jobs.waitFor(() -> mileage().getMileageType().startsWith(period));
		return mileage();
	}

	/**
	 * Adds the values from index from to the end; from equal to the length gives 0, and a
	 * non-integer entry throws NumberFormatException.
	 */
	private static int sum(String[] values, int from) {
		int sum = 0;
		for (int i = from; i < values.length; i++) {
			sum += Integer.parseInt(values[i]);
		}
		return sum;
	}

	@Test
	public void opensOnTheLast30DaysInFourCharts() {
		assertEquals("里程", mileage().getTypeView());
		assertEquals("月总里程(公里)", mileage().getMileageType());
		assertEquals(30, mileage().getGraphValue().length);
		assertEquals(String.valueOf(sum(mileage().getGraphValue(), 0)), mileage().getMileageNumber());
		assertEquals("油费", ((TeavelStatisticsEntity) charts.getItemAtPosition(1)).getTypeView());
		assertEquals("得分", ((TeavelStatisticsEntity) charts.getItemAtPosition(2)).getTypeView());
		assertEquals("百公里油耗", ((TeavelStatisticsEntity) charts.getItemAtPosition(3)).getTypeView());
		assertFalse(Jobs.sentInPlain("/CarcareService/report/getReport"));
	}

	@Test
	public void weekShowsTheLastSevenDays() throws Exception {
		String[] month = mileage().getGraphValue();
		TeavelStatisticsEntity week = show(R.id.week, "周");
		LocalDate first = LocalDate.now().minusDays(6);
		assertEquals(String.format("%02d月%02d日", first.getMonthValue(), first.getDayOfMonth()), week.getGraphDate()[0]);
		// The 30-day series ends today at index 29, so indices 23 to 29 are the same seven days as
		// the week chart, whose first label is six days ago.
		assertEquals(Arrays.asList(month).subList(23, 30), Arrays.asList(week.getGraphValue()));
		assertEquals(String.valueOf(sum(month, 23)), week.getMileageNumber());
	}

	@Test
	public void yearShowsEachMonthOnceEndingWithThisMonthsDays() throws Exception {
		// With today as day d, the last min(30, d) entries are this month: on the 5th, 30 - 5 =
		// 25, so indices 25 to 29 are summed; from the 30th on, the whole series counts.
		int thisMonth = sum(mileage().getGraphValue(), 30 - Math.min(30, LocalDate.now().getDayOfMonth()));
		TeavelStatisticsEntity year = show(R.id.year, "年");
		String[] months = year.getGraphDate(), values = year.getGraphValue();
		assertEquals(months.length, new HashSet<>(Arrays.asList(months)).size());
		assertEquals(String.format("%02d月", LocalDate.now().getMonthValue()), months[months.length - 1]);
		assertEquals(String.valueOf(thisMonth), values[values.length - 1]);
		assertEquals(String.valueOf(sum(values, 0)), year.getMileageNumber());

		// the daily mileage and the daily fuel cost divide by the same count of driving days
		TeavelStatisticsEntity fuel = (TeavelStatisticsEntity) charts.getItemAtPosition(1);
		int mileage = Integer.parseInt(year.getMileageNumber());
		double cost = Double.parseDouble(fuel.getMileageNumber());
		boolean sameDays = false;
		// Neither average comes with its day count, so every count from 1 to 366 is tried and one
		// must match both strings, e.g. 500 km over 3 days gives ceil(166.7) = 167, shown as
		// 167.0.
		for (int days = 1; days <= 366; days++) {
			sameDays |= year.getDayMileage().equals(String.format("日均里程:%.1f(公里)", Math.ceil((double) mileage / days)))
					&& fuel.getDayMileage().equals(String.format("日均油费:%.1f(元)", cost / days));
		}
		assertTrue(year.getDayMileage() + " " + fuel.getDayMileage(), sameDays);
	}

	@Test
	public void aRefusedReportClosesTheLoading() throws Exception {
		Jobs.backend(); // the backend forgot the session
		Jobs.tap(screen, R.id.week);
		Jobs.waitFor(() -> "获取趋势统计数据失败！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("获取趋势统计数据失败！", ShadowToast.getTextOfLatestToast());
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
	}
}
