package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The vehicle track switch, opened from settings with its current state. */
@RunWith(RobolectricTestRunner.class)
public class TrackGPSSwithActivityTest {
	private TrackGPSSwithActivity track;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		Jobs.login();
		SettingActivity setting = Jobs.start(SettingActivity.class);
		Jobs.waitForText(setting, R.id.tv_trck_status, "打开");
		Jobs.tap(setting, R.id.rl_track_map);
		track = Jobs.start(TrackGPSSwithActivity.class, shadowOf(setting).getNextStartedActivity());
	}

	/** Asks the backend for the track switch as the settings screen does (the switch screen shows nothing on success). */
	private static String gpsInfo() throws Exception {
		return Shop.post("http://app1.carservice.example/CarcareService/setting/getGPSSwithInfo", Shop.session());
	}

	@Test
	public void trackIsSwitchedOff() throws Exception {
		assertTrue(track.findViewById(R.id.tb_fire).isActivated());
		Jobs.tap(track, R.id.tb_fire);
		Jobs.waitFor(() -> gpsInfo().contains("\"flag\":0"));
		SettingActivity setting = Jobs.start(SettingActivity.class);
		Jobs.waitForText(setting, R.id.tv_trck_status, "关闭");
		assertEquals("关闭", Jobs.text(setting, R.id.tv_trck_status));
	}

	@Test
	public void refusalShowsTheBackendsMessage() throws Exception {
		Jobs.backend(); // the backend forgot the session
		Jobs.tap(track, R.id.tb_fire);
		Jobs.waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
	}
}
