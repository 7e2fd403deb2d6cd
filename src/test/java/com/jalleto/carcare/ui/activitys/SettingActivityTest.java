/*
 * Tests the settings screen after the main screen has run once with a fresh login. Both status
 * labels fill from the backend before any test runs. tap() clicks a row and returns the intent it
 * started, so each row's target and extras can be checked. Logout is confirmed through the app's
 * own dialog and must clear the saved login type, the saved session and the in-memory session. A
 * new login must still work afterwards.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.State.Status;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** System settings, opened from the main screen's menu: device and track status, its rows, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	private SettingActivity setting;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		Jobs.start(MainActivity.class, Jobs.login()); // registers for push, so the device has a token
		setting = Jobs.start(SettingActivity.class);
		// Both labels fill asynchronously, so waiting for both keeps showsDeviceAndTrackStatus
		// from reading an empty one.
		Jobs.waitFor(() -> !Jobs.text(setting, R.id.tv_device_status).isEmpty() && !Jobs.text(setting, R.id.tv_trck_status).isEmpty());
	}

	private Intent tap(int id) {
		Jobs.tap(setting, id);
		// getNextStartedActivity removes and returns the oldest unread intent, so each call reads
		// the screen just opened by that tap. A row that opens nothing yields null, and the
		// caller's getComponent then fails.
		return shadowOf(setting).getNextStartedActivity();
	}

	@Test
	public void showsDeviceAndTrackStatus() {
		assertEquals("正常", Jobs.text(setting, R.id.tv_device_status));
		assertEquals("打开", Jobs.text(setting, R.id.tv_trck_status));
	}

	@Test
	public void rowsOpenTheirScreens() {
		Intent device = tap(R.id.rl_device);
		assertEquals(DeviceActivity.class.getName(), device.getComponent().getClassName());
		// STATUS 1 is the status behind the normal-device label, handed to the device screen as a
		// Serializable extra.
		assertEquals(1, ((Status) device.getSerializableExtra("status")).getSTATUS());
		assertEquals(AboutUsActivity.class.getName(), tap(R.id.rl_about_us).getComponent().getClassName());
		assertEquals(NoticSettingActivity.class.getName(), tap(R.id.rl_notic).getComponent().getClassName());
		Intent track = tap(R.id.rl_track_map);
		assertEquals(TrackGPSSwithActivity.class.getName(), track.getComponent().getClassName());
		// switchFlag travels as a string; "1" matches the open state shown in the track label.
		assertEquals("1", track.getStringExtra("switchFlag"));
	}

	@Test
	public void logoutShowsTheLoginScreenInPlaceOfTheOthers() throws Exception {
		Jobs.tap(setting, R.id.btn_exit);
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_btn_pos).performClick();
		Intent next = Jobs.waitForStart(setting);
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// NEW_TASK together with CLEAR_TASK removes every other screen of the task, so back cannot
		// return to a logged-out main screen.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
		// The defaults -1 and x differ from the expected 0 and empty string, so a key that was
		// removed instead of reset would fail these checks.
		assertEquals(0, SPUtils.get(setting, "login_type", -1));
		assertEquals("", SPUtils.get(setting, "session", "x"));
		assertTrue(UserSession.getInstance().getSessionParams().isEmpty());

		// A second login after logout must still reach the main screen and refill the session
		// params.
		assertEquals(MainActivity.class.getName(), Jobs.login().getComponent().getClassName());
		assertFalse(UserSession.getInstance().getSessionParams().isEmpty());
	}
}
