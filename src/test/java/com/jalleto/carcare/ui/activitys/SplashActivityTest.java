/*
 * Tests the splash screen as a cold start with a saved login: setup logs in, then drops the
 * in-memory user and session so only what was saved remains. splash() starts the screen and idles
 * two seconds past its delay. The tests then follow the backend's answer to the saved session: the
 * main screen, a relogin dialog, a retry dialog when the backend cannot be reached, or a silent
 * finish for an account without a device. The last two tests drive the double back press that
 * quits, including quitting before the delay runs out.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.SPUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The splash with a saved login: it loads the user and opens the main screen, or asks to log in again. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	@Before
	public void savedLogin() throws Exception {
		Jobs.backend();
		Jobs.login();
		// a cold start: the process holds no user and no session, only the saved login
		UserSession.getInstance().setUser(null);
		UserSession.getInstance().clearSession();
	}

	private SplashActivity splash() {
		SplashActivity splash = Jobs.start(SplashActivity.class);
		// Two seconds of main-looper time let the splash's delayed step run; without this idle no
		// request and no next screen would follow.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return splash;
	}

	@Test
	public void savedLoginLoadsTheUserThenTheMainScreen() throws Exception {
		SplashActivity splash = splash();
		Intent next = Jobs.waitForStart(splash);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("王小车", UserSession.getInstance().getUser().getUSER_NAME());
		assertEquals("1001", UserSession.getInstance().getSessionParams().get("userid"));
		assertFalse(Jobs.sentInPlain("/CarcareService/information/getuserinfo")); // the saved session goes over TLS
	}

	@Test
	public void expiredLoginAsksToLogInAgain() throws Exception {
		Jobs.backend(); // the backend forgot the session
		SplashActivity splash = splash();
		// The dialog shows only after the failed reply, so the wait polls its text before the
		// assertion reads it.
		Jobs.waitFor(() -> "用户信息失效，请重新登录！".equals(Jobs.dialogMessage()));
		assertEquals("用户信息失效，请重新登录！", Jobs.dialogMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(LoginActivity.class.getName(), Jobs.waitForStart(splash).getComponent().getClassName());
		// The saved session is reset to an empty string; the default x would reveal a key that was
		// removed rather than reset.
		assertEquals("", SPUtils.get(splash, "session", "x"));
	}

	@Test
	public void unreachableBackendOffersARetry() throws Exception {
		Jobs.backend().close();
		splash();
		Jobs.waitFor(() -> "登陆超时，请检查网络是否正常！".equals(Jobs.dialogMessage()));
		assertEquals("登陆超时，请检查网络是否正常！", Jobs.dialogMessage());
		// The retry that follows reaches a running backend, which no longer knows the session, so
		// the relogin dialog replaces the timeout one.
		Jobs.backend(); // back, but without the session
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Jobs.waitFor(() -> "用户信息失效，请重新登录！".equals(Jobs.dialogMessage()));
		assertEquals("用户信息失效，请重新登录！", Jobs.dialogMessage());
	}

	@Test
	public void savedLoginWithoutDeviceIsForgotten() throws Exception {
		// A code login for a number with no bound device replaces the saved login from setup; the
		// user is then dropped again for a cold start.
		BindingDeviceActivityTest.codeLogin(Jobs.backend(), "13900001111");
		UserSession.getInstance().setUser(null);
		SplashActivity splash = splash();
		Jobs.waitFor(() -> splash.isFinishing());
		assertTrue(splash.isFinishing());
		// The saved uer_id is emptied and no next screen starts: the splash only finishes.
		assertEquals("", SPUtils.get(splash, "uer_id", "x"));
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void backTwiceWithinTwoSecondsQuits() {
		SplashActivity splash = Jobs.start(SplashActivity.class);
		// The first back press only toasts and keeps the screen open; a second press within the
		// two-second window finishes it.
		splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertTrue(!splash.isFinishing());
		splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void quittingBeforeTheDelayOpensNothing() throws Exception {
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		SplashActivity splash = controller.get();
		splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Destroying the screen before the two idle seconds checks that quitting drops the pending
		// delayed start.
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Jobs.answered();
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
	}
}
