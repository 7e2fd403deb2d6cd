/*
 * Robolectric tests for the points tab of MainActivity. Setup logs in against the backend,
 * switches to the tab and waits for its first answers. Then each test either reads the point
 * figures and the pending-reward line, or taps a row and checks which activity the started intent
 * names. The shared tap helper blocks until the next activity start.
 */
package com.jalleto.carcare.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.ui.activitys.CreditActivity;
import com.jalleto.carcare.ui.activitys.ExchangeJFBAvtivity;
import com.jalleto.carcare.ui.activitys.GetRewardActivity;
import com.jalleto.carcare.ui.activitys.MainActivity;
import com.jalleto.carcare.ui.activitys.RewardDetailActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 挣点 tab: pending rewards, the point counts, and its links. */
@RunWith(RobolectricTestRunner.class)
public class RewardNewFragmentTest {
	private MainActivity main;

	@Before
	public void openRewards() throws Exception {
		Jobs.backend();
		main = Jobs.start(MainActivity.class, Jobs.login());
		ContentFragmentTest.tab(main, R.id.tv_tab_earn);
		// the tab asks for the reward count on view creation and again on resume, and every answer shows the badge again
		Jobs.answered();
	}

	@Test
	public void showsPendingRewardsAndPoints() throws Exception {
		Jobs.waitForText(main, R.id.tv_reward_earn_num, "1480");
		// Advances the paused main looper by three seconds so tasks posted up to then run before
		// the other fields are read; the figures are consistent with remaining being earned less
		// spent, 1480 - 200 = 1280.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("1280", Jobs.text(main, R.id.tv_reward_remain_num));
		assertEquals("1480", Jobs.text(main, R.id.tv_reward_earn_num));
		assertEquals("200", Jobs.text(main, R.id.tv_reward_expense));
		assertEquals("3个挣点待领取", Jobs.text(main, R.id.tv_get_reward_sd));
		// With three rewards waiting the tab badge is visible; the claim test checks that opening
		// the claim screen turns it GONE.
		assertEquals(View.VISIBLE, ContentFragmentTest.badge(main).getVisibility());
	}

	@Test
	public void claimOpensRewardsAndHidesBadge() throws Exception {
		tap(main.findViewById(R.id.rl_reward_get_root), GetRewardActivity.class);
		assertEquals(View.GONE, ContentFragmentTest.badge(main).getVisibility());
	}

	@Test
	public void exchangeAndListOpenTheirScreens() throws Exception {
		tap(main.findViewById(R.id.rl_reward_exchange), ExchangeJFBAvtivity.class);
		tap(main.findViewById(R.id.reward_title_bar).findViewById(R.id.title_btn_right), RewardDetailActivity.class);
	}

	@Test
	public void mallOpensCreditWithLoginUrl() throws Exception {
		Intent credit = tap(main.findViewById(R.id.rl_reward_shop), CreditActivity.class);
		// credits=1280 is the remaining count shown on the tab, not the 1480 earned. Only the
		// prefix up to that parameter is compared, so whatever follows it does not affect the
		// test.
		assertTrue(credit.getStringExtra("url").startsWith("https://mall.service.example/CarcareWeChatService/mall/index?uid=1001&credits=1280&"));
		assertEquals("#37bdd6", credit.getStringExtra("navColor"));
	}

	/**
	 * Sleeps 550 ms of wall-clock time before clicking, then waits through Jobs.waitForStart for
	 * the activity the click starts. It asserts that activity's class and returns the intent so
	 * callers can check its extras.
	 */
	private Intent tap(View view, Class<?> screen) throws Exception {
		Thread.sleep(550);
		view.performClick();
		Intent next = Jobs.waitForStart(main);
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}
}
