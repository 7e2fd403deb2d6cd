/*
 * Checks the OBD instruction screen, started with login_type 2 on top of a car-style root screen,
 * so both screens are open together. The picture test reads which drawable resource the header
 * image was built from. The next-step test resets the stored login_type, taps next, and expects
 * three things: the main screen starts, both screens finish, and the login_type and user id are
 * stored.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.tools.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The OBD how-to at the end of onboarding: its picture toggles, and "next" closes the flow and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class OBDInsertActivityTest {
	private CarStyleRootActivity root;
	private OBDInsertActivity obd;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		Jobs.login();
		// The root screen is opened first so the next-step test can see the OBD screen finish it.
		root = Jobs.start(CarStyleRootActivity.class, new Intent().putExtra("login_type", 2));
		obd = Jobs.start(OBDInsertActivity.class, new Intent().putExtra("login_type", 2));
	}

	private int picture() {
		return shadowOf(((ImageView) obd.findViewById(R.id.imag_odb_head)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void tappingThePictureTogglesIt() {
		Jobs.tap(obd, R.id.rl_show_image);
		// Two taps land back on obd_u42, so the picture flips on each tap.
		assertEquals(R.drawable.obd_location, picture());
		Jobs.tap(obd, R.id.rl_show_image);
		assertEquals(R.drawable.obd_u42, picture());
	}

	@Test
	public void nextClosesTheFlowAndOpensTheMainScreen() throws Exception {
		// Storing 0 first means the later value of 2 can only come from the tap, not from the
		// login.
		SPUtils.put(obd, "login_type", 0);
		Jobs.tap(obd, R.id.btn_odb_next_step);
		assertEquals(MainActivity.class.getName(), shadowOf(obd).getNextStartedActivity().getComponent().getClassName());
		assertTrue(root.isFinishing());
		assertTrue(obd.isFinishing());
		assertEquals(2, SPUtils.get(obd, "login_type", 0));
		assertEquals("1001", SPUtils.get(obd, "uer_id", ""));
	}
}
