/*
 * Drives BindingDeviceActivity after a code login with a phone the backend does not know.
 * codeLogin is shared with BindTelActivityTest: it requests a code on LoginActivity, waits until
 * the Backend holds it, submits it and returns the intent the login screen started, and setup
 * opens the binding screen with that intent. bind fills in the IMEI and activation code and taps
 * next. The tests check the car-type screen, an error dialog, the local length check and the
 * scanner result.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.zxing.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Activating a device: a new account (code login with an unknown phone) binds the spare box, or is told why not. */
@RunWith(RobolectricTestRunner.class)
public class BindingDeviceActivityTest {
	private BindingDeviceActivity binding;

	@Before
	public void newAccount() throws Exception {
		binding = Jobs.start(BindingDeviceActivity.class, codeLogin(Jobs.backend(), "13900001111"));
	}

	/** Logs in on the SMS-code screen as a user would; returns the intent it started. */
	static Intent codeLogin(Backend backend, String phone) throws Exception {
		LoginActivity login = Jobs.start(LoginActivity.class);
		Jobs.type(login, R.id.et_login_phone, phone);
		Jobs.tap(login, R.id.btn_login_get_code);
		// The code exists only once the request has reached the backend, so this waits for it
		// instead of reading it at once.
		Jobs.waitFor(() -> backend.smsCode(phone) != null);
		Jobs.type(login, R.id.et_login_code, backend.smsCode(phone));
		Jobs.tap(login, R.id.btn_login);
		return Jobs.waitForStart(login);
	}

	private void bind(String imei, String code) {
		Jobs.type(binding, R.id.et_binding_input, imei);
		Jobs.type(binding, R.id.et_binding_code_input, code);
		Jobs.tap(binding, R.id.btn_next_step_car_type);
	}

	@Test
	public void spareDeviceIsBoundThenCarTypeIsChosen() throws Exception {
		bind("865067029876543", "1357");
		Intent next = Jobs.waitForStart(binding);
		assertEquals(CarStyleRootActivity.class.getName(), next.getComponent().getClassName());
		// The next screen receives login_type 2, and the session user now holds the IMEI and
		// vehicle id 30002.
		assertEquals(2, next.getIntExtra("login_type", 0));
		assertEquals("865067029876543", UserSession.getInstance().getUser().getVEHICLE_DATA());
		assertEquals("30002", UserSession.getInstance().getUser().getVEHICLEID());
	}

	@Test
	public void wrongPackageCodeShowsTheReason() throws Exception {
		bind("865067029876543", "0000");
		Jobs.waitFor(() -> "激活码错误".equals(Jobs.dialogMessage()));
		assertEquals("激活码错误", Jobs.dialogMessage());
		assertEquals(null, shadowOf(binding).getNextStartedActivity());
	}

	@Test
	public void imeiMustHaveFifteenDigits() {
		// Fourteen digits are refused locally with a toast that is read at once, without waiting
		// for any reply.
		bind("86506702987654", "1357");
		assertEquals("IMEI条形码为15位数字", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void scannedCodeFillsTheImei() {
		((ViewGroup) binding.findViewById(R.id.et_binding_input).getParent()).getChildAt(1).performClick();
		// The scanner is started for a result. Its intent opens CaptureActivity, and the capture
		// screen's result is fed back with receiveResult, so the binding screen handles it as
		// after a scan.
		Intent scan = shadowOf(binding).getNextStartedActivityForResult().intent;
		CaptureActivity capture = Jobs.start(CaptureActivity.class, scan);
		Jobs.type(capture, R.id.et_capture_result, "865067029876543");
		Jobs.tap(capture, R.id.btn_capture_ok);
		shadowOf(binding).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
		assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
		assertEquals("865067029876543", Jobs.text(binding, R.id.et_binding_input));
	}
}
