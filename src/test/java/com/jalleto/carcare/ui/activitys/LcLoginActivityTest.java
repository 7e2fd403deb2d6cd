/*
 * Tests LcLoginActivity against the test backend. Each test starts the screen after the backend,
 * then logIn types the account and password and taps login. A good login is seen through the
 * started MainActivity intent, the toast, and the user id and login type written through SPUtils.
 * Failures are seen through toasts, a still-empty stored id and the closed progress dialog.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.tools.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account + password login: success opens the main screen and keeps the login; a wrong password or no network says so. */
@RunWith(RobolectricTestRunner.class)
public class LcLoginActivityTest {
	private LcLoginActivity login;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		login = Jobs.start(LcLoginActivity.class);
	}

	private void logIn(String account, String password) {
		Jobs.type(login, R.id.et_login_account, account);
		Jobs.type(login, R.id.et_login_password, password);
		Jobs.tap(login, R.id.btn_login);
	}

	@Test
	public void rightPasswordOpensTheMainScreenAndKeepsTheLogin() throws Exception {
		logIn("13800138000", "123456");
		// The login answers asynchronously, so waitForStart polls until the screen has started an
		// activity.
		Intent next = Jobs.waitForStart(login);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// Expects user id 1001 and login type 2 to be written to preferences under the keys the
		// activity uses.
		assertEquals("1001", SPUtils.get(login, "uer_id", ""));
		assertEquals(2, SPUtils.get(login, "login_type", 0));
		assertTrue(login.isFinishing());
	}

	@Test
	public void wrongPasswordShowsTheBackendsMessage() throws Exception {
		logIn("13800138000", "654321");
		Jobs.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals("", SPUtils.get(login, "uer_id", ""));
	}

	@Test
	public void unreachableBackendClosesTheProgressDialog() throws Exception {
		// Closing the backend makes the request fail. answered waits for that failure before the
		// toast and the dialog are checked.
		Jobs.backend().close();
		logIn("13800138000", "123456");
		Jobs.answered();
		assertEquals("登陆失败！", ShadowToast.getTextOfLatestToast());
		assertFalse(login.progressDialog.isShowing());
	}

	@Test
	public void emptyPasswordIsNotSent() {
		// An empty password is refused with a toast at once, with no waiting for the backend.
		logIn("13800138000", "");
		assertEquals("亲，信息不完整!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eyeIconShowsAndHidesThePassword() {
		EditText password = (EditText) login.findViewById(R.id.et_login_password);
		// The eye button toggles the transformation: the first tap shows plain text and the second
		// brings back the password mask.
		Jobs.tap(login, R.id.btn_login_get_mima);
		assertTrue(!(password.getTransformationMethod() instanceof PasswordTransformationMethod));
		Jobs.tap(login, R.id.btn_login_get_mima);
		assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
	}
}
