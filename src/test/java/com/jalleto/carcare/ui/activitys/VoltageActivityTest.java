/*
 * Opens the voltage screen only after the main screen has filled the session's setting state, then
 * checks the shown voltages, switching the alarm off, moving the threshold slider and a refused
 * switch. Changes are checked in the session's setting state as well as on screen, and the slider
 * change again on a newly started screen.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SeekBar;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Low-voltage alarm, opened from the main screen: voltages, the alarm switch and its threshold slider. */
@RunWith(RobolectricTestRunner.class)
public class VoltageActivityTest {
	private VoltageActivity voltage;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		// Clearing the setting state first lets the wait below tell that the main screen has
		// fetched a fresh one.
		UserSession.getInstance().setSettingState(null);
		Jobs.start(MainActivity.class, Jobs.login());
		Jobs.waitFor(() -> UserSession.getInstance().getSettingState() != null);
		voltage = Jobs.start(VoltageActivity.class);
		Jobs.waitFor(() -> !Jobs.text(voltage, R.id.tv_voltage).isEmpty());
	}

	@Test
	public void showsVoltagesAndTheAlarmThreshold() {
		assertEquals("12.6", Jobs.text(voltage, R.id.tv_voltage));
		assertEquals("11.7", Jobs.text(voltage, R.id.tv_voltage_history));
		assertEquals("11.8", Jobs.text(voltage, R.id.tv_alert_voltage_value));
		// Both pairs asserted in this file fit threshold = 10.0 + progress / 10: 18 gives 11.8 and
		// 25 gives 12.5.
		assertEquals(18, ((SeekBar) voltage.findViewById(R.id.sb_voltage)).getProgress());
		assertTrue(voltage.findViewById(R.id.tb_voltage).isActivated());
	}

	@Test
	public void alarmIsSwitchedOff() throws Exception {
		Jobs.tap(voltage, R.id.tb_voltage);
		Jobs.waitFor(() -> "提醒已关闭".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("0", UserSession.getInstance().getSettingState().getVoltageAlarmFlag());
		assertEquals(View.GONE, voltage.findViewById(R.id.ll_show_root).getVisibility());
		assertFalse(Jobs.sentInPlain("/CarcareService/setting/getVoltageInfo") || Jobs.sentInPlain("/CarcareService/setting/VoltageFlag"));
	}

	@Test
	public void sliderSetsTheThreshold() throws Exception {
		SeekBar slider = (SeekBar) voltage.findViewById(R.id.sb_voltage);
		slider.setProgress(25);
		// setProgress alone is not a finished drag, so onStopTrackingTouch is called by hand as a
		// finger lift would call it.
		shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
		Jobs.waitForText(voltage, R.id.tv_alert_voltage_value, "12.5");
		assertEquals("12.5", Jobs.text(voltage, R.id.tv_alert_voltage_value));
		assertEquals("12.5", UserSession.getInstance().getSettingState().getVoltageAlarmValue());
		assertFalse(Jobs.sentInPlain("/CarcareService/setting/setVoltageValue"));
		voltage = Jobs.start(VoltageActivity.class);
		Jobs.waitForText(voltage, R.id.tv_alert_voltage_value, "12.5");
		assertEquals("12.5", Jobs.text(voltage, R.id.tv_alert_voltage_value));
	}

	@Test
	public void refusedSwitchGoesBack() throws Exception {
		Jobs.backend(); // the backend forgot the session
		Jobs.tap(voltage, R.id.tb_voltage);
		Jobs.waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		// A refused switch must leave the toggle activated and the flag at 1, as before the tap.
		assertTrue(voltage.findViewById(R.id.tb_voltage).isActivated());
		assertEquals("1", UserSession.getInstance().getSettingState().getVoltageAlarmFlag());
	}
}
