package com.jalleto.carcare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalleto.carcare.ui.activitys.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Starts the app the way its users do, with Robolectric as the host: the backend stand-in, then the
 * launcher screen (SplashActivity, with MainApp from the manifest), printing each screen it reaches
 * with its visible texts. With -Dphone (and -Dcode; without it, the code the backend "sent" by SMS)
 * it logs in with an SMS code; with -Daccount and -Dpassword on the account/password screen.
 * Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	private Backend backend;

	@Test
	public void start() throws Exception {
		backend = Backend.start();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Activity screen = show(Robolectric.buildActivity(SplashActivity.class, launch).setup().get());
		screen = next(screen);
		String phone = System.getProperty("phone", "");
		String account = System.getProperty("account", "");
		if (!phone.isEmpty()) {
			type(screen, R.id.et_login_phone, phone);
			tap(screen, R.id.btn_login_get_code);
			String code = System.getProperty("code", "");
			if (code.isEmpty()) {
				code = String.valueOf(backend.smsCode(phone));
				System.out.println("(SMS to " + phone + ": " + code + ")");
			}
			type(screen, R.id.et_login_code, code);
			tap(screen, R.id.btn_login);
		} else if (!account.isEmpty()) {
			tap(screen, R.id.btn_lc_login);
			screen = next(screen);
			type(screen, R.id.et_login_account, account);
			type(screen, R.id.et_login_password, System.getProperty("password", ""));
			tap(screen, R.id.btn_login);
		} else {
			return;
		}
		while (screen != null) {
			screen = next(screen);
		}
	}

	/** Starts the screen the given one started, if any, and prints it. */
	private Activity next(Activity from) throws Exception {
		settle();
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			System.out.println("== " + from.getClass().getSimpleName() + " (stays)");
			if (ShadowToast.getTextOfLatestToast() != null) {
				System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
			}
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				System.out.println("  dialog:");
				print(dialog.getWindow().getDecorView());
			}
			return null;
		}
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return show(Robolectric.buildActivity(type, intent).setup().get());
	}

	private Activity show(Activity screen) throws Exception {
		settle();
		System.out.println("== " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView());
		return screen;
	}

	/** Lets timers (the splash delay) and the backend's replies run. */
	private void settle() throws Exception {
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
		}
	}

	private void print(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			if (text.getText().length() > 0) {
				System.out.println("  " + text.getText());
			} else if (text.getHint() != null) {
				System.out.println("  [" + text.getHint() + "]");
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	private void tap(Activity screen, int id) throws Exception {
		screen.findViewById(id).performClick();
		settle();
	}
}
