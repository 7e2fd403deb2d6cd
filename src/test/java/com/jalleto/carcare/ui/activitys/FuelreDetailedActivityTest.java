/*
 * FuelreDetailedActivity loads the fill-up log into a PullToRefreshListView and fills in summary
 * totals. Setup waits until the inner ListView holds four rows and the order count is no longer
 * empty, so every test starts from a loaded screen. The tests then check the totals and row order,
 * and pull from both ends of the list.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.fuel.FuelLogListEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 加油记录: the totals, the paged list of fill-ups (newest first), and pulls at both ends. */
@RunWith(RobolectricTestRunner.class)
public class FuelreDetailedActivityTest {
	private FuelreDetailedActivity screen;
	private PullToRefreshListView pull;
	private ListView list;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		Jobs.login();
		screen = Jobs.start(FuelreDetailedActivity.class);
		pull = (PullToRefreshListView) screen.findViewById(R.id.prpslv_travel_list);
		list = pull.getRefreshableView();
		// Both conditions are waited for, so no test reads totals before they are shown, even once
		// the rows are in.
		Jobs.waitFor(() -> list.getCount() == 4 && !Jobs.text(screen, R.id.tv_count_order).isEmpty());
	}

	@Test
	public void showsTotalsAndTheFillUpsNewestFirst() {
		// 35.5 + 12.9 + 7 + 11.3 litres; 35.5 × 6.47 + 12.9 × 6.47 + 7 × 6.88 + 11.3 × 6.35 yuan
		assertEquals("67", Jobs.text(screen, R.id.tv_count_fuel));
		// Traced: the litres add up to 66.7, shown as 67, and the cost to 229.685 + 83.463 + 48.16
		// + 71.755 = 433.063, shown as 433, both without decimals.
		assertEquals("433", Jobs.text(screen, R.id.tv_count_money));
		assertEquals("4", Jobs.text(screen, R.id.tv_count_order));
		// Row 0 is the newest fill-up, at 6.35, and row 3 the oldest, at 6.47.
		assertEquals("中石化陆家嘴加油站", ((FuelLogListEntity) list.getItemAtPosition(0)).getgStationName());
		assertEquals(6.35, ((FuelLogListEntity) list.getItemAtPosition(0)).getFuelPrice(), 0.001);
		assertEquals(6.47, ((FuelLogListEntity) list.getItemAtPosition(3)).getFuelPrice(), 0.001);
	}

	@Test
	public void pullUpAtTheEndAddsNothingAndSaysSo() throws Exception {
		// pull(false) is the pull-up at the end of the list; all four records are already loaded,
		// so the count stays 4 and the toast says there are no more.
		pull.pull(false);
		Jobs.waitFor(() -> "没有更多记录了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("没有更多记录了", ShadowToast.getTextOfLatestToast());
		assertEquals(4, list.getCount());
	}

	@Test
	public void pullDownReloadsInsteadOfAppending() throws Exception {
		// The pull-down must replace the rows: the count stays 4 rather than doubling to 8.
		pull.pull(true);
		Jobs.waitFor(() -> !pull.isRefreshing());
		assertEquals(4, list.getCount());
	}
}
