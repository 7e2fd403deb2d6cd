/*
 * Starts the main screen against the local backend after a login and checks two things: that
 * settings and points are fetched on start, and that the title bar's left button opens and closes
 * the slide menu. Each test gets a fresh backend from the @Before step.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.session.EPCountHolder;
import com.jalleto.carcare.session.UserSession;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main shell: settings and points loaded on start, and the slide menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void startBackend() throws Exception {
		Jobs.backend();
	}

	@Test
	public void startLoadsSettingsAndPoints() throws Exception {
		// Both caches are cleared first, so the values asserted below can only come from what the
		// screen loads on start, not from an earlier test.
		UserSession.getInstance().setSettingState(null);
		EPCountHolder.getInstance().setCountEntity(null);
		Jobs.start(MainActivity.class, Jobs.login());
		Jobs.waitFor(() -> UserSession.getInstance().getSettingState() != null
				&& EPCountHolder.getInstance().getCountEntity() != null);
		assertEquals("1", UserSession.getInstance().getSettingState().getFireSwitch());
		assertEquals("11.8", UserSession.getInstance().getSettingState().getVoltageAlarmValue());
		assertEquals(1280, EPCountHolder.getInstance().getCountEntity().getCURR_SCORE());
		assertEquals(1480, EPCountHolder.getInstance().getCountEntity().getTOTAL_SCORE());
		// Once the pending answers are in, none of the three startup requests may show up as sent
		// in plain.
		Jobs.answered();
		assertFalse(Jobs.sentInPlain("/CarcareService/setting/getSwitchs") || Jobs.sentInPlain("/CarcareService/epoint/getEPcount")
				|| Jobs.sentInPlain("/CarcareService/setting/setDeviceToken"));
	}

	@Test
	public void menuButtonTogglesSlideMenu() throws Exception {
		MainActivity main = Jobs.start(MainActivity.class, Jobs.login());
		// The sliding menu wraps the layout, so it is the first child of the content view.
		SlidingMenu menu = (SlidingMenu) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		main.findViewById(R.id.status_title_bar).findViewById(R.id.title_btn_left).performClick();
		assertTrue(menu.isMenuShowing());
		main.findViewById(R.id.status_title_bar).findViewById(R.id.title_btn_left).performClick();
		assertFalse(menu.isMenuShowing());
	}
}
