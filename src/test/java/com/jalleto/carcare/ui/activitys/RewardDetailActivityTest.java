/*
 * Tests the reward history screen, whose pinned-section list mixes month headers and reward rows.
 * The rows helper builds each adapter position's view and tells the two kinds apart by whether the
 * view has the section text. It yields either a month string or a note, points and time. Setup
 * waits for the first rows. Tests then pull up to add earlier months until a no-more toast, pull
 * down to reload, and check where the title icons lead.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshPinnedSectionListView;
import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 奖励明细: the points history by month, a pull up for the month before, a pull down to refresh. */
@RunWith(RobolectricTestRunner.class)
public class RewardDetailActivityTest {
	private RewardDetailActivity detail;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		Jobs.login();
		detail = Jobs.start(RewardDetailActivity.class);
		Jobs.waitFor(() -> rows().size() > 0);
	}

	private PullToRefreshPinnedSectionListView pulls() {
		return (PullToRefreshPinnedSectionListView) detail.findViewById(R.id.list_head_time);
	}

	/** Each row as shown: a section's month, or a reward's note, points and time. */
	private List<String> rows() {
		ListView list = pulls().getRefreshableView();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// With a null convertView the adapter builds a fresh row each time, so the text read
			// is exactly what it binds for that position.
			View row = list.getAdapter().getView(i, null, list);
			rows.add(row.findViewById(R.id.tv_section_text) != null ? text(row, R.id.tv_section_text)
					: text(row, R.id.tv_reward_item_infotitle) + " " + text(row, R.id.tv_reward_item_num) + " " + text(row, R.id.tv_reward_item_date));
		}
		return rows;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheLatestMonthUnderItsSection() {
		LocalDate yesterday = LocalDate.now().minusDays(1);
		// A month header is the first seven characters of an ISO date, yyyy-MM, here yesterday's
		// month, and the newest reward follows it.
		assertEquals(yesterday.toString().substring(0, 7), rows().get(0));
		assertEquals("停车奖励 +40 " + yesterday + " 20:00:00", rows().get(1));
		assertEquals(View.GONE, detail.findViewById(R.id.ll_reward_no_data_root).getVisibility());
	}

	@Test
	public void pullingUpAddsEarlierMonthsUntilThereAreNoMore() throws Exception {
		// At most five pulls, stopping early once the no-more toast appears, so the loop ends even
		// if the list keeps growing.
		for (int i = 0; i < 5 && !"没有更多了！".equals(ShadowToast.getTextOfLatestToast()); i++) {
			int before = rows().size();
			pulls().pull(false);
			// before is captured per pass, so the wait ends on either new rows or the toast.
			Jobs.waitFor(() -> rows().size() > before || "没有更多了！".equals(ShadowToast.getTextOfLatestToast()));
		}
		assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
		List<String> sections = new ArrayList<String>();
		for (String row : rows()) {
			// Only a seven-character row counts as a month header; reward rows are longer because
			// they hold note, points and timestamp.
			if (row.length() == 7) {
				sections.add(row);
			}
		}
		// Once every month is loaded, the rows other than headers must number 14.
		assertEquals(14, rows().size() - sections.size());
		for (int i = 1; i < sections.size(); i++) {
			// Headers must strictly decrease as strings, newest month first; yyyy-MM text orders
			// the same way as the months.
			assertTrue(sections.get(i).compareTo(sections.get(i - 1)) < 0);
		}
		// The last row is the oldest reward, dated 75 days back.
		assertEquals("安全驾驶奖励 +120 " + LocalDate.now().minusDays(75) + " 20:00:00", rows().get(rows().size() - 1));
	}

	@Test
	public void pullingDownReloadsTheLatestMonth() throws Exception {
		// first holds row text, so the later equals compares content, not views.
		List<String> first = rows();
		pulls().pull(false);
		Jobs.waitFor(() -> rows().size() > first.size());
		pulls().pull(true);
		// Waits until the reload gives back exactly the first page, dropping the months the pull
		// up added.
		Jobs.waitFor(() -> rows().equals(first));
		assertEquals(first, rows());
	}

	@Test
	public void pullingDownEmptiesTheListUntilTheReloadLands() throws Exception {
		pulls().pull(true);
		// Checked straight after the pull, before any answer lands: the list is already empty, and
		// answered then lets the reload finish.
		assertEquals(0, pulls().getRefreshableView().getCount());
		Jobs.answered();
	}

	@Test
	public void theStatisticsIconOpensTheStatisticsAndBuyTheCarSite() {
		Jobs.tap(detail, R.id.title_btn_right);
		assertEquals(EarnStatisticsActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		Jobs.tap(detail, R.id.imgBuy);
		assertEquals("http://m.carservice.example/choicecar.html", shadowOf(detail).getNextStartedActivity().getDataString());
	}

	@Test
	public void aRefusedRefreshStopsSpinning() throws Exception {
		Jobs.backend(); // the backend forgot the session
		pulls().pull(true);
		Jobs.answered();
		// Even a refused refresh must end, or the pull indicator would keep spinning.
		assertTrue(!pulls().isRefreshing());
	}
}
