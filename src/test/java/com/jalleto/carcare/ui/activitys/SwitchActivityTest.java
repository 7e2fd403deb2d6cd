/*
 * Tests the switch screen for a single alarm. Setup clears the cached setting state, runs the main
 * screen and waits for the settings to load again. Both the switch label and the value after a
 * toggle are then compared with that cached state.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The big smart switch of one alarm (menu type 0 ignition, 1 vibration, 2 new trip), with the main screen's settings. */
@RunWith(RobolectricTestRunner.class)
public class SwitchActivityTest {
	@Before
	public void logIn() throws Exception {
		Jobs.backend();
		// Nulling the state first makes the wait below prove a fresh load rather than a value left
		// over from an earlier test.
		UserSession.getInstance().setSettingState(null);
		Jobs.start(MainActivity.class, Jobs.login());
		Jobs.waitFor(() -> UserSession.getInstance().getSettingState() != null);
	}

	private SwitchActivity open(String title, int type) {
		return Jobs.start(SwitchActivity.class, new Intent().putExtra("menu_title", title).putExtra("menu_type", type));
	}

	@Test
	public void vibrationAlarmIsSwitchedOn() throws Exception {
		SwitchActivity vibration = open("震动报警", 1);
		assertEquals("已关闭", Jobs.text(vibration, R.id.tv_switch_state));
		Jobs.tap(vibration, R.id.btn_switch);
		// The label changes only after the backend replies, so the test waits on the text before
		// asserting it.
		Jobs.waitForText(vibration, R.id.tv_switch_state, "已开启");
		assertEquals("已开启", Jobs.text(vibration, R.id.tv_switch_state));
		assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("1", UserSession.getInstance().getSettingState().getShakeSwitch());
	}

	@Test
	public void refusedSwitchStaysAsItWas() throws Exception {
		SwitchActivity fire = open("点火提醒", 0);
		assertEquals("已开启", Jobs.text(fire, R.id.tv_switch_state));
		Jobs.backend(); // the backend forgot the session
		Jobs.tap(fire, R.id.btn_switch);
		Jobs.waitFor(() -> "操作失败!".equals(ShadowToast.getTextOfLatestToast()));
		// A refused toggle leaves the label at its old value and the cached fire switch at "1",
		// keeping screen and state in step.
		assertEquals("已开启", Jobs.text(fire, R.id.tv_switch_state));
		assertEquals("1", UserSession.getInstance().getSettingState().getFireSwitch());
	}
}
