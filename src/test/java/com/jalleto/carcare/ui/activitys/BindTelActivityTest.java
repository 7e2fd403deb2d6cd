/*
 * Drives BindTelActivity through requesting an SMS code and submitting it. bindTel types a number,
 * taps the code button and waits for the answer. The tests then enter the code the Backend holds
 * for that number, or a wrong one, and check which screen starts or what the user is shown. The
 * kind of login decides the path: after Jobs.login it is MainActivity, and after a code login with
 * a new account it is BindingDeviceActivity.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.tools.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Binding a new phone number with an SMS code, then on to the main screen or to device binding. */
@RunWith(RobolectricTestRunner.class)
public class BindTelActivityTest {
	/**
	 * Kept so the tests can read the SMS code the backend stored for a number.
	 */
	private Backend backend;

	@Before
	public void startBackend() throws Exception {
		backend = Jobs.backend();
	}

	private BindTelActivity bindTel(String phone) throws Exception {
		BindTelActivity bindTel = Jobs.start(BindTelActivity.class);
		Jobs.type(bindTel, R.id.et_tel_number, phone);
		Jobs.tap(bindTel, R.id.btn_tel_get_code);
		Jobs.answered(); // the backend keeps the code before it answers; the toast comes with the answer
		assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
		return bindTel;
	}

	@Test
	public void newPhoneIsBoundAndTheMainScreenOpens() throws Exception {
		Jobs.login();
		BindTelActivity bindTel = bindTel("13900002222");
		Jobs.type(bindTel, R.id.et_tel_code_check, backend.smsCode("13900002222"));
		Jobs.tap(bindTel, R.id.title_tv_right);
		assertEquals(MainActivity.class.getName(), Jobs.waitForStart(bindTel).getComponent().getClassName());
		// After the binding, login_type 1 is stored in shared preferences.
		assertEquals(1, SPUtils.get(bindTel, "login_type", 0));
		// A fresh login with the new number and password 123456 shows that the number now logs in
		// the account.
		LcLoginActivity login = Jobs.start(LcLoginActivity.class);
		Jobs.type(login, R.id.et_login_account, "13900002222");
		Jobs.type(login, R.id.et_login_password, "123456");
		Jobs.tap(login, R.id.btn_login);
		assertEquals(MainActivity.class.getName(), Jobs.waitForStart(login).getComponent().getClassName());
	}

	@Test
	public void accountWithoutDeviceGoesOnToBindOne() throws Exception {
		BindingDeviceActivityTest.codeLogin(backend, "13900001111");
		BindTelActivity bindTel = bindTel("13900003333");
		Jobs.type(bindTel, R.id.et_tel_code_check, backend.smsCode("13900003333"));
		Jobs.tap(bindTel, R.id.title_tv_right);
		Intent next = Jobs.waitForStart(bindTel);
		assertEquals(BindingDeviceActivity.class.getName(), next.getComponent().getClassName());
		// The login_type extra of 1 is passed on to device binding.
		assertEquals(1, next.getIntExtra("login_type", 0));
	}

	@Test
	public void wrongCodeShowsTheBackendsMessage() throws Exception {
		Jobs.login();
		BindTelActivity bindTel = bindTel("13900002222");
		// Picks a code that is sure to differ from the stored one: 111111 if the stored code
		// happens to be 000000, otherwise 000000.
		Jobs.type(bindTel, R.id.et_tel_code_check, "000000".equals(backend.smsCode("13900002222")) ? "111111" : "000000");
		Jobs.tap(bindTel, R.id.title_tv_right);
		Jobs.waitFor(() -> "验证码错误".equals(Jobs.dialogMessage()));
		assertEquals("验证码错误", Jobs.dialogMessage());
		assertEquals(null, shadowOf(bindTel).getNextStartedActivity());
	}

	@Test
	public void aRefusedCodeRequestLetsTheUserAskAgain() throws Exception {
		Jobs.login();
		BindTelActivity bindTel = Jobs.start(BindTelActivity.class);
		// This number is expected to match the logged-in user's current number, and the backend
		// refuses it.
		Jobs.type(bindTel, R.id.et_tel_number, "13800138000");
		Jobs.tap(bindTel, R.id.btn_tel_get_code);
		Jobs.answered();
		assertEquals("新手机号与当前手机号相同", ShadowToast.getTextOfLatestToast());
		// After a refusal the button shows the retry label and stays enabled, so the user can ask
		// again.
		assertEquals("重新验证", Jobs.text(bindTel, R.id.btn_tel_get_code));
		assertTrue(bindTel.findViewById(R.id.btn_tel_get_code).isEnabled());
	}
}
