/*
 * Robolectric tests for the trips tab. Setup switches MainActivity to it and waits until the
 * pull-to-refresh list has rows. The list mixes date header rows (view type 1) with trip rows:
 * sections() collects the header titles, and days(n) builds the expected ISO dates from TRIP_DAYS.
 * Tests page the list both ways, pick days in the KCalendar popup, and follow a trip row into
 * TravelDetailActivity to compare its figures with the row's.
 */
package com.jalleto.carcare.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshPinnedSectionListView;
import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter2.RowItem;
import com.jalleto.carcare.ui.activitys.MainActivity;
import com.jalleto.carcare.ui.activitys.TravelDetailActivity;
import com.jalleto.carcare.ui.activitys.TravelTendencyActivity;
import com.jalleto.carcare.ui.widgets.KCalendar;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The 行程 tab: trips by date, paging, the calendar, and its links. */
@RunWith(RobolectricTestRunner.class)
public class TravelNewFragmentTest {
	/** The seeded days with trips, as days from today. */
	private static final int[] TRIP_DAYS = {0, -1, -3, -6, -10, -13, -17, -20, -24, -27, -31, -34};
	private MainActivity main;
	private PullToRefreshPinnedSectionListView list;

	@Before
	public void openTrips() throws Exception {
		Jobs.backend();
		main = Jobs.start(MainActivity.class, Jobs.login());
		ContentFragmentTest.tab(main, R.id.tv_tab_journey);
		list = (PullToRefreshPinnedSectionListView) main.findViewById(R.id.prpslv_travel_list);
		Jobs.waitFor(() -> list.getRefreshableView().getCount() > 0);
	}

	@Test
	public void todaysTripsUnderTheirDate() throws Exception {
		// The first load shows seven dates, the first seven of TRIP_DAYS: today and 1, 3, 6, 10,
		// 13 and 17 days back. Position 0 is today's header and position 1 its first trip.
		assertEquals(days(7), sections());
		ListView rows = list.getRefreshableView();
		View head = rows.getAdapter().getView(0, null, rows);
		assertTrue(((TextView) head.findViewById(R.id.tv_km)).getText().toString().matches("\\d+\\.\\d"));
		View row = rows.getAdapter().getView(1, null, rows);
		assertTrue(((TextView) row.findViewById(R.id.tv_time_range)).getText().toString().contains("07:55"));
	}

	@Test
	public void pullUpPagesOlderDaysOnceUntilTheEnd() throws Exception {
		// One pull toward older dates brings the remaining five seeded days, 7 + 5 = 12. A second
		// pull finds nothing, shows the toast and leaves the twelve dates unchanged.
		pull(false, 12);
		list.pull(false);
		Jobs.waitFor(() -> "没有更多的行程了！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("没有更多的行程了！", ShadowToast.getTextOfLatestToast());
		assertEquals(days(12), sections());
	}

	@Test
	public void pullDownAddsOnlyNewerDays() throws Exception {
		// Today is the newest seeded day, so pulling for newer dates only shows the toast and
		// keeps the same seven dates.
		list.pull(true);
		Jobs.waitFor(() -> "没有更新的行程了！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("没有更新的行程了！", ShadowToast.getTextOfLatestToast());
		assertEquals(days(7), sections());
	}

	@Test
	public void calendarMarksTripDaysAndReloadsThatDay() throws Exception {
		main.findViewById(R.id.travel_title_bar).findViewById(R.id.title_btn_left).performClick();
		assertTrue(travels().dateDialog.isShowing());
		View popup = travels().dateDialog.getContentView();
		final KCalendar calendar = (KCalendar) popup.findViewById(R.id.travel_kcalendar);
		LocalDate trip = LocalDate.now().minusDays(3);
		// Days 2 and 4 back are not in TRIP_DAYS, so noTrip is the day after trip when that day is
		// in the same month, else the day before. Both cells then lie on one calendar page; for
		// example, if trip is 31 March, noTrip is 30 March.
		LocalDate noTrip = trip.plusDays(trip.plusDays(1).getMonthValue() == trip.getMonthValue() ? 1 : -1);
		// Cell indexes count across week rows, so row = index / 7 and column = index % 7.
		final int i = cell(popup, trip), j = cell(popup, noTrip);
		// Trip marks arrive after the popup opens, so the test waits for the trip day's mark
		// before checking that the other day has none.
		Jobs.waitFor(() -> calendar.hasMark(i / 7, i % 7));
		assertFalse(calendar.hasMark(j / 7, j % 7));
		// A day without trips only shows a toast and keeps the popup open. A marked day closes it
		// and reloads the list from that date, giving seven dates starting at trip (3, 6, 10, 13,
		// 17, 20 and 24 days back).
		tap(calendar, j);
		assertEquals("该日期无行程！", ShadowToast.getTextOfLatestToast());
		assertTrue(travels().dateDialog.isShowing());
		tap(calendar, i);
		assertFalse(travels().dateDialog.isShowing());
		Jobs.waitFor(() -> sections().size() == 7 && sections().get(0).equals(trip.toString()));
		assertEquals(trip.toString(), sections().get(0));
	}

	@Test
	public void rowOpensTripDetailAndTrendIconOpensTrends() throws Exception {
		ListView rows = list.getRefreshableView();
		View row = rows.getAdapter().getView(1, null, rows);
		row.findViewById(R.id.ll_click_item_root).performClick();
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(TravelDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The detail screen gets data type 1 and the trip's id as a digit string; the same intent
		// is reused below to start the screen.
		assertEquals(1, detail.getIntExtra("data_type", 0));
		assertTrue(detail.getStringExtra("data_id").matches("\\d+"));
		main.findViewById(R.id.travel_title_bar).findViewById(R.id.title_btn_right).performClick();
		assertEquals(TravelTendencyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		TravelDetailActivity trip = Jobs.start(TravelDetailActivity.class, detail);
		Jobs.waitFor(() -> !Jobs.text(trip, R.id.time_range).isEmpty());
		// Score and mileage in the detail screen must match the texts of the row at position 1
		// that was clicked.
		assertEquals(((TextView) row.findViewById(R.id.tv_score)).getText().toString(), Jobs.text(trip, R.id.tv_travel_score));
		assertEquals(((TextView) row.findViewById(R.id.tv_travel_mileage)).getText().toString(), Jobs.text(trip, R.id.tv_total_travel_mileage));
	}

	private TravelNewFragment travels() {
		// TravelNewFragment is a child of the ContentFragment in main_content_frame; null is
		// returned when no child of that type is present.
		ContentFragment content = (ContentFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
		for (Fragment f : content.getChildFragmentManager().getFragments()) {
			if (f instanceof TravelNewFragment) {
				return (TravelNewFragment) f;
			}
		}
		return null;
	}

	/** Pulls the list from the start (newer) or the end (older) and waits for that many dates. */
	private void pull(boolean newer, int dates) throws Exception {
		list.pull(newer);
		// Waits until the header count reaches the given number, not only until the request ends.
		Jobs.waitFor(() -> sections().size() == dates);
	}

	private List<String> sections() {
		List<String> dates = new ArrayList<String>();
		ListView rows = list.getRefreshableView();
		// The loop is bounded by the smaller of the list's and the adapter's counts, so neither is
		// read past its end while the data changes.
		for (int i = 0; i < Math.min(rows.getCount(), rows.getAdapter().getCount()); i++) {
			RowItem item = (RowItem) rows.getItemAtPosition(i);
			// Header rows (view type 1) carry the date as yyyy-MM-dd, the form LocalDate.toString
			// gives, so both lists compare directly.
			if (item.getViewType() == 1) {
				dates.add(item.getTitle());
			}
		}
		return dates;
	}

	/** The first n seeded days with trips, newest first. */
	private static List<String> days(int n) {
		List<String> dates = new ArrayList<String>();
		for (int i = 0; i < n; i++) {
			// n above TRIP_DAYS.length (12) throws ArrayIndexOutOfBoundsException.
			dates.add(LocalDate.now().plusDays(TRIP_DAYS[i]).toString());
		}
		return dates;
	}

	/** The day's cell in the calendar (rows of weeks from Sunday), turning back a month first if needed. */
	private static int cell(View popup, LocalDate day) {
		KCalendar calendar = (KCalendar) popup.findViewById(R.id.travel_kcalendar);
		// Only a step back is needed: every day used here is no later than today, and the month
		// shown is checked against the day's month.
		if (calendar.getCalendarMonth() != day.getMonthValue()) {
			popup.findViewById(R.id.kcalendar_last_month).performClick();
		}
		LocalDate first = LocalDate.of(calendar.getCalendarYear(), calendar.getCalendarMonth(), 1);
		// DayOfWeek runs Monday 1 to Sunday 7, so % 7 gives Sunday 0, and first minus that is the
		// Sunday that starts the grid. If the 1st is a Wednesday (3), the 10th is 3 + 9 = 12: row
		// 1, column 5.
		return (int) ChronoUnit.DAYS.between(first.minusDays(first.getDayOfWeek().getValue() % 7), day);
	}

	/**
	 * The calendar's second child holds the week rows; the cell is clicked as child cell % 7 of
	 * row cell / 7.
	 */
	private static void tap(KCalendar calendar, int cell) {
		((ViewGroup) ((ViewGroup) calendar.getChildAt(1)).getChildAt(cell / 7)).getChildAt(cell % 7).performClick();
	}
}
