/*
 * Exercises the notification-settings screen under Robolectric. Setup logs in and clears the
 * cached setting state, so the screen must fetch it. It then waits until the activity's
 * settingState field is filled. Tests read each toggle's activated flag, tap a toggle and wait for
 * the resulting toast, and check both the view and the copy held in UserSession.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Notification switches (ignition, trip report, vibration): loaded from the backend, switched, reverted on failure. */
@RunWith(RobolectricTestRunner.class)
public class NoticSettingActivityTest {
	private NoticSettingActivity notic;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		Jobs.login();
		UserSession.getInstance().setSettingState(null); // nothing cached yet: the screen asks the backend
		notic = Jobs.start(NoticSettingActivity.class);
		// Without this wait the toggle checks would race the asynchronous load and could read the
		// toggles before any setting arrived.
		Jobs.waitFor(() -> notic.settingState != null);
	}

	/**
	 * The activated flag, not a checked state, is what these tests treat as a toggle being on.
	 */
	private boolean on(int id) {
		return notic.findViewById(id).isActivated();
	}

	@Test
	public void togglesShowTheSavedSwitches() {
		assertTrue(on(R.id.tb_fire));
		assertTrue(on(R.id.tb_travel));
		assertTrue(!on(R.id.tb_shake));
	}

	@Test
	public void vibrationAlarmIsSwitchedOn() throws Exception {
		Jobs.tap(notic, R.id.tb_shake);
		Jobs.waitFor(() -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("1", UserSession.getInstance().getSettingState().getShakeSwitch());
		// Clearing the cache and opening a fresh screen makes the second check come from the
		// backend's stored value, not from the session copy the tap already changed.
		UserSession.getInstance().setSettingState(null);
		NoticSettingActivity again = Jobs.start(NoticSettingActivity.class);
		Jobs.waitFor(() -> again.settingState != null);
		assertTrue(again.findViewById(R.id.tb_shake).isActivated());
	}

	@Test
	public void refusedSwitchGoesBack() throws Exception {
		Jobs.backend(); // the backend forgot the session
		Jobs.tap(notic, R.id.tb_fire);
		Jobs.waitFor(() -> "操作失败!".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("操作失败!", ShadowToast.getTextOfLatestToast());
		// Both the view and the session value must still read on after the refused save, so the
		// tap's change has to be undone rather than kept.
		assertTrue(on(R.id.tb_fire));
		assertEquals("1", UserSession.getInstance().getSettingState().getFireSwitch());
	}
}
