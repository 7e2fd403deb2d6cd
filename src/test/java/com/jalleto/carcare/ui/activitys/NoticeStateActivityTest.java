/*
 * Drives the notice list screen against the test backend and reads rows through the
 * pull-to-refresh widget's inner ListView. One test pages through the list: the first load gives
 * 10 rows, a pull from the bottom adds 4 for 14, and a further pull adds none. A pull from the top
 * then leaves the same 14 rows with the same first title. Other tests check that an expired login
 * shows the server's message, that recreating the screen keeps a single fragment, and that
 * returning to the screen reloads the list back to its first page.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.MessageEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** 通知消息: the notice timeline, paged by pulls. */
@RunWith(RobolectricTestRunner.class)
public class NoticeStateActivityTest {

	@Before
	public void startBackend() throws Exception {
		Jobs.backend();
	}

	@Test
	public void newestPageThenOlderUntilTheEnd() throws Exception {
		Jobs.login();
		NoticeStateActivity notices = Jobs.start(NoticeStateActivity.class, new Intent());
		final PullToRefreshListView pull = (PullToRefreshListView) notices.findViewById(R.id.state_pull_refresh_list);
		final ListView list = pull.getRefreshableView();
		Jobs.waitFor(() -> list.getCount() == 10);
		assertEquals(10, list.getCount());
		assertEquals("点火提醒", title(list, 0));
		pull.pull(false);
		Jobs.waitFor(() -> list.getCount() == 14);
		assertEquals("欢迎使用车管家", title(list, 13));
		pull.pull(false);
		// The third pull finds nothing older, so the test waits for the refresh to end rather than
		// for a row count.
		Jobs.waitFor(() -> !pull.isRefreshing());
		// pull(true) reloads from the top; the count must still be 14 afterwards and the newest
		// title first.
		pull.pull(true);
		Jobs.waitFor(() -> !pull.isRefreshing());
		assertEquals(14, list.getCount());
		assertEquals("点火提醒", title(list, 0));
	}

	@Test
	public void failureShowsServerMessage() throws Exception {
		Jobs.login();
		// Calling backend again after login leaves the session unknown to the backend, so the
		// first request is refused.
		Jobs.backend();
		Jobs.start(NoticeStateActivity.class, new Intent());
		Jobs.waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
	}

	private static String title(ListView list, int i) {
		return ((MessageEntity) list.getItemAtPosition(i)).getTITLE();
	}

	@Test
	public void recreatingKeepsOneNoticeList() throws Exception {
		Jobs.login();
		ActivityController<NoticeStateActivity> screen = Robolectric.buildActivity(NoticeStateActivity.class, new Intent()).setup();
		screen.recreate();
		// Lets pending backend answers land before counting, so the fragment count reflects the
		// screen after loading.
		Jobs.answered();
		assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
	}

	@Test
	public void comingBackReloadsTheList() throws Exception {
		Jobs.login();
		ActivityController<NoticeStateActivity> screen = Robolectric.buildActivity(NoticeStateActivity.class, new Intent()).setup();
		final ListView list = ((PullToRefreshListView) screen.get().findViewById(R.id.state_pull_refresh_list)).getRefreshableView();
		Jobs.waitFor(() -> list.getCount() == 10);
		// Runs the whole return path through restart; ending with the same 10 rows and first title
		// shows the reload replaces the rows rather than appending to them.
		screen.pause().stop().restart().start().resume();
		// Prompts the ListView to take up the adapter's new count before the wait polls getCount.
		list.requestLayout();
		Jobs.waitFor(() -> list.getCount() == 10);
		assertEquals(10, list.getCount());
		assertEquals("点火提醒", title(list, 0));
		Jobs.answered();
	}
}
