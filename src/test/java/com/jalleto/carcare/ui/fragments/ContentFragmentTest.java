/*
 * Runs the main screen after login and checks that each tab shows its own title bar and hides the
 * previous one, and that the 挣点 badge appears with its count after a minute of main-looper time.
 * The badge and tab helpers are static and package-visible.
 */
package com.jalleto.carcare.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.ui.activitys.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's tabs and the 挣点 tab's badge. */
@RunWith(RobolectricTestRunner.class)
public class ContentFragmentTest {
	private MainActivity main;

	@Before
	public void openMain() throws Exception {
		Jobs.backend();
		main = Jobs.start(MainActivity.class, Jobs.login());
	}

	@Test
	public void tabsSwitchPages() throws Exception {
		assertTrue(main.findViewById(R.id.status_title_bar).isShown());
		tab(main, R.id.tv_tab_journey);
		assertTrue(main.findViewById(R.id.travel_title_bar).isShown());
		assertFalse(main.findViewById(R.id.status_title_bar).isShown());
		tab(main, R.id.tv_tab_earn);
		assertTrue(main.findViewById(R.id.reward_title_bar).isShown());
		assertFalse(main.findViewById(R.id.travel_title_bar).isShown());
		tab(main, R.id.tv_tab_state);
		assertTrue(main.findViewById(R.id.status_title_bar).isShown());
		assertFalse(main.findViewById(R.id.reward_title_bar).isShown());
	}

	@Test
	public void rewardCountEveryMinuteShowsBadge() throws Exception {
		final TextView badge = badge(main);
		Jobs.waitForText(main, R.id.tvIllegaCount, "(3条违章)");
		assertEquals(View.GONE, badge.getVisibility());
		// Advancing the main looper by 60 s runs the timed reward request without real waiting;
		// before that the badge stays hidden even though the violation count has arrived.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		Jobs.waitFor(() -> badge.getVisibility() == View.VISIBLE);
		assertEquals("3", badge.getText().toString());
	}

	/** The badge drawn over the 挣点 tab. */
	static TextView badge(MainActivity main) {
		// The badge is taken as the second child of the tab's parent, so reordering those children
		// breaks this cast or the assertions.
		return (TextView) ((ViewGroup) main.findViewById(R.id.tv_tab_earn).getParent()).getChildAt(1);
	}

	/** Taps a tab once the tabs' guard against double taps (500 ms) has passed. */
	static void tab(MainActivity main, int id) throws Exception {
		// Sleeps 50 ms past the 500 ms guard in real time, so back-to-back calls are never taken
		// as a double tap.
		Thread.sleep(550);
		Jobs.tap(main, id);
		Jobs.waitFor(() -> true);
	}
}
