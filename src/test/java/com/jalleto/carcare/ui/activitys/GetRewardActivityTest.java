/*
 * Robolectric tests of GetRewardActivity's reward list against the test backend, run after a login
 * in the setup. The open helper starts the screen and waits until the list adapter has rows. Rows
 * are then built through the adapter's getView, mostly with no recycled view, and read field by
 * field. The rewards and text helpers are shared by all tests. One test calls Jobs.backend() a
 * second time after login and expects the load to fail with the backend's message.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 领取奖励: the claimable rewards with their deadlines, and a row opening the shake. */
@RunWith(RobolectricTestRunner.class)
public class GetRewardActivityTest {
	@Before
	public void login() throws Exception {
		// Each test starts with Jobs.backend() and then Jobs.login(), so every screen opens
		// already logged in.
		Jobs.backend();
		Jobs.login();
	}

	private static ListView rewards(GetRewardActivity screen) {
		return Shop.list(screen, R.id.reward_jfb_list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static GetRewardActivity open() throws Exception {
		GetRewardActivity screen = Jobs.start(GetRewardActivity.class);
		// The list fills only after the screen has started, so this polls until the adapter has at
		// least one row. Without it the count and the rows below could be read while the list is
		// still empty.
		Jobs.waitFor(() -> rewards(screen).getAdapter().getCount() > 0);
		return screen;
	}

	@Test
	public void listsTheRewardsWithDaysLeftClaimedOrExpired() throws Exception {
		GetRewardActivity screen = open();
		assertEquals(5, rewards(screen).getAdapter().getCount());
		assertEquals("过期未领取的奖励将自动失效", Jobs.text(screen, R.id.tv_list_title));
		View row = rewards(screen).getAdapter().getView(0, null, rewards(screen));
		assertEquals("安全驾驶奖励", text(row, R.id.tv_reward_jfb_note));
		// The status is spread over two text views, so the assertion joins them. Rows 3 and 4 use
		// the same pair for the claimed and expired states.
		assertEquals("剩余6天", text(row, R.id.tv_reward_jfb_remain) + text(row, R.id.tv_reward_jfb_remain_days));
		// The deadline is worked out from today's date, so the expected text follows the clock:
		// with 6 days left it is today plus 6 days.
		assertEquals("截止日期 " + LocalDate.now().plusDays(6), text(row, R.id.tv_reward_jfb_date));
		row = rewards(screen).getAdapter().getView(3, null, rewards(screen));
		assertEquals("已领取完", text(row, R.id.tv_reward_jfb_remain) + text(row, R.id.tv_reward_jfb_remain_days));
		row = rewards(screen).getAdapter().getView(4, null, rewards(screen));
		assertEquals("已经过期", text(row, R.id.tv_reward_jfb_remain) + text(row, R.id.tv_reward_jfb_remain_days));
	}

	@Test
	public void aRowOpensTheShakeForThatReward() throws Exception {
		GetRewardActivity screen = open();
		// Clicking the view built by getView runs the row's own click listener. Row 1 carries
		// info_id 502 in the backend's data.
		rewards(screen).getAdapter().getView(1, null, rewards(screen)).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(ShakeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("502", next.getStringExtra("info_id"));
	}

	@Test
	public void aFailedLoadShowsTheBackendsMessage() throws Exception {
		// Jobs.backend() is called again after login. The test then expects the load to end in the
		// expired-login toast and an empty list.
		Jobs.backend();
		GetRewardActivity screen = Jobs.start(GetRewardActivity.class);
		Jobs.waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
		assertEquals(0, rewards(screen).getAdapter().getCount());
	}

	@Test
	public void aRowReusedFromAnExpiredRewardShowsAValidOneUnfaded() throws Exception {
		GetRewardActivity screen = open();
		ListView list = rewards(screen);
		View fresh = list.getAdapter().getView(0, null, list);
		// The expired row 4 view is passed in as convertView for row 0. The adapter must therefore
		// undo any fading or colour it set for the expired state, so the alpha and date colour are
		// compared with those of a freshly built row.
		View reused = list.getAdapter().getView(0, list.getAdapter().getView(4, null, list), list);
		assertEquals(fresh.findViewById(R.id.tv_reward_jfb_note).getAlpha(), reused.findViewById(R.id.tv_reward_jfb_note).getAlpha(), 0f);
		assertEquals(((TextView) fresh.findViewById(R.id.tv_reward_jfb_date)).getCurrentTextColor(),
				((TextView) reused.findViewById(R.id.tv_reward_jfb_date)).getCurrentTextColor());
	}
}
