/*
 * Reaches DeviceActivity the way the app does. SettingActivity is opened, the test waits for its
 * device status to load, and the row is tapped. The intent fired by that tap then starts
 * DeviceActivity, so the status passed from settings is the one the device screen must show.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.session.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Device information, as the settings screen passes its status. */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivityTest {
	@Test
	public void showsTheDeviceAndItsStatus() throws Exception {
		Jobs.backend();
		Jobs.login();
		SettingActivity setting = Jobs.start(SettingActivity.class);
		// The status arrives after the settings screen opens; tapping earlier would pass on
		// whatever the field held before it loaded.
		Jobs.waitForText(setting, R.id.tv_device_status, "正常");
		Jobs.tap(setting, R.id.rl_device);
		DeviceActivity device = Jobs.start(DeviceActivity.class, shadowOf(setting).getNextStartedActivity());
		assertEquals("865067021234567", Jobs.text(device, R.id.tv_device_num));
		// Bind time is compared with the session user's value rather than a fixed string.
		assertEquals(UserSession.getInstance().getUser().getBIND_TIME(), Jobs.text(device, R.id.tv_device_time));
		assertEquals("13800138000", Jobs.text(device, R.id.tv_device_tel));
		assertEquals("正常", Jobs.text(device, R.id.tv_device_current));
		// The last-report time is checked only by its shape, yyyy-MM-dd HH:mm:ss, because its
		// value is not fixed.
		assertTrue(Jobs.text(device, R.id.tv_device_lastTime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
	}
}
