/*
 * Tests LoginActivity's SMS-code login. It keeps the Backend returned by Jobs.backend() so that
 * the code sent to a phone can be read back with smsCode. getCode types the phone, taps get-code
 * and waits for the code-sent toast. The login tests then type a code and wait for the error
 * dialog or for the next started activity.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** SMS-code login: an invalid phone, a wrong code, and a new phone that has no device yet. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	private Backend backend;
	private LoginActivity login;

	@Before
	public void startBackend() throws Exception {
		backend = Jobs.backend();
		login = Jobs.start(LoginActivity.class);
	}

	private void getCode(String phone) throws Exception {
		Jobs.type(login, R.id.et_login_phone, phone);
		Jobs.tap(login, R.id.btn_login_get_code);
		Jobs.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void invalidPhoneGetsNoCode() throws Exception {
		Jobs.type(login, R.id.et_login_phone, "12345");
		Jobs.tap(login, R.id.btn_login_get_code);
		// The five-digit number fails the phone check, and the toast is already there without any
		// waiting.
		assertEquals("请输入有效的手机号！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wrongCodeAsksToCheckIt() throws Exception {
		getCode("13800138000");
		// Picks a code that cannot match: 111111 if the real code happens to be 000000, otherwise
		// 000000.
		Jobs.type(login, R.id.et_login_code, "000000".equals(backend.smsCode("13800138000")) ? "111111" : "000000");
		Jobs.tap(login, R.id.btn_login);
		Jobs.waitFor(() -> "请检查验证码输入是否正确".equals(Jobs.dialogMessage()));
		assertEquals("请检查验证码输入是否正确", Jobs.dialogMessage());
	}

	@Test
	public void newPhoneLogsInAndGoesToBindADevice() throws Exception {
		getCode("13900001111");
		Jobs.type(login, R.id.et_login_code, backend.smsCode("13900001111"));
		Jobs.tap(login, R.id.btn_login);
		Intent next = Jobs.waitForStart(login);
		assertEquals(BindingDeviceActivity.class.getName(), next.getComponent().getClassName());
		// 13900001111 is a phone with no bound device, so the login leads to BindingDeviceActivity
		// with login type 2.
		assertEquals(2, next.getIntExtra("login_type", 0));
	}
}
