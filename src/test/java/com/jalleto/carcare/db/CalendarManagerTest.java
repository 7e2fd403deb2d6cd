/*
 * Checks that CalendarManager stores a month of TravelSummary rows in SQLite and reads back only
 * that month's trip days, sorted by date.
 */
package com.jalleto.carcare.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalleto.travel.TravelSummary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarManagerTest {

	/** A month's calendar is cached in SQLite and read back as its trip days, in date order. */
	@Test
	public void storesMonthAndQueriesTripDays() {
		CalendarManager manager = CalendarManager.getInstance();
		// Four rows go in out of date order, yet only the 05-03 and 05-09 rows are expected back,
		// in ascending date order, so the query both filters and sorts rather than returning rows
		// as inserted.
		manager.insertCalendars(new ArrayList<TravelSummary>(Arrays.asList(
				new TravelSummary("201505", "2015-05-09", 2, 80),
				new TravelSummary("201505", "2015-05-03", 1, 95),
				new TravelSummary("201505", "2015-05-04", 3, 70),
				new TravelSummary("201505", "2015-05-05", 5, 0))));

		assertTrue(manager.hasCalendar("201505"));
		// A month for which no rows were inserted reports no calendar.
		assertFalse(manager.hasCalendar("201506"));
		List<TravelSummary> days = manager.queryCalendars("201505");
		assertEquals(2, days.size());
		assertEquals("2015-05-03", days.get(0).getDate());
		assertEquals(95, (int) days.get(0).getDrivingMark());
		assertEquals("2015-05-09", days.get(1).getDate());
	}
}
