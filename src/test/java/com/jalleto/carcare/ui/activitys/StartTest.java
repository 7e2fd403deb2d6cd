/*
 * Walks the whole start path in one test. With no saved login, the splash leads to the login
 * screen after its delay. The SMS code is read from the backend's record for the phone number, and
 * a successful login starts the main screen. Its status tab must then show the car's oil, mileage,
 * range and violation count.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The start path: splash, login with an SMS code, then the main screen's status tab from the backend. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * Kept so the test can read the SMS code the backend generated for the phone number.
	 */
	private Backend backend;

	@Before
	public void startBackend() throws Exception {
		backend = Jobs.backend();
	}

	@Test
	public void splashThenCodeLoginThenStatusTab() throws Exception {
		SplashActivity splash = Jobs.start(SplashActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

		LoginActivity login = Jobs.start(LoginActivity.class, next);
		Jobs.type(login, R.id.et_login_phone, "13800138000");
		Jobs.tap(login, R.id.btn_login_get_code);
		// The code exists only after the request reaches the backend, so the test polls smsCode
		// before typing it.
		Jobs.waitFor(() -> backend.smsCode("13800138000") != null);
		Jobs.type(login, R.id.et_login_code, backend.smsCode("13800138000"));
		Jobs.tap(login, R.id.btn_login);
		// Each screen is started from the intent its predecessor produced; Robolectric records
		// started intents and launches none of them itself.
		next = Jobs.waitForStart(login);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		MainActivity main = Jobs.start(MainActivity.class, next);
		Jobs.answered(); // the violations and the car's status come in separate replies
		assertEquals("39", Jobs.text(main, R.id.tv_oil_remail_num));
		assertEquals("25797", Jobs.text(main, R.id.tv_current_mileage_num));
		assertEquals("509", Jobs.text(main, R.id.tv_endurance_mileage_num));
		assertEquals("(3条违章)", Jobs.text(main, R.id.tvIllegaCount));
	}
}
