package com.jalleto.carcare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.ui.activitys.LcLoginActivity;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

/**
 * Shared by the job tests: a fresh backend stand-in for each test, a bounded wait for replies,
 * and the few steps every screen test takes (login, start a screen, read and tap its views).
 */
public final class Jobs {
	private static Backend backend;

	private Jobs() {
	}

	/**
	 * Starts a backend stand-in with the seed data, as the JVM's http and https proxy. Also drops
	 * the app's Volley queue's record of requests left in flight by earlier tests: their replies were never delivered
	 * (the looper is reset between tests), and Volley holds back every later request to the same url
	 * until they are.
	 */
	public static synchronized Backend backend() throws Exception {
		if (backend != null) {
			backend.close();
		}
		backend = Backend.start();
		Field field = RequestManager.class.getDeclaredField("requestQueue");
		field.setAccessible(true);
		RequestQueue queue = (RequestQueue) field.get(RequestManager.getInstance());
		for (String name : new String[] {"mCurrentRequests", "mWaitingRequests"}) {
			field = RequestQueue.class.getDeclaredField(name);
			field.setAccessible(true);
			Object requests = field.get(queue);
			synchronized (requests) {
				if (requests instanceof Map) {
					((Map<?, ?>) requests).clear();
				} else {
					((Collection<?>) requests).clear();
				}
			}
		}
		return backend;
	}

	/** Whether the current backend stand-in got a request for this path in plain http (not through TLS). */
	public static boolean sentInPlain(String path) {
		return backend.plainPaths.contains(path);
	}

	/** Runs the main looper until the condition holds, or gives up after about five seconds. */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 100 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs the main looper until every request sent so far has been answered and its answer handled,
	 * including requests those answers send in turn.
	 */
	public static void answered() throws Exception {
		Field field = RequestManager.class.getDeclaredField("requestQueue");
		field.setAccessible(true);
		RequestQueue queue = (RequestQueue) field.get(RequestManager.getInstance());
		field = RequestQueue.class.getDeclaredField("mCurrentRequests");
		field.setAccessible(true);
		final Collection<?> current = (Collection<?>) field.get(queue);
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				synchronized (current) {
					return current.isEmpty();
				}
			}
		});
	}

	/** Runs the main looper until the activity has started another one, and returns its intent. */
	public static Intent waitForStart(final Activity activity) throws Exception {
		final Intent[] next = new Intent[1];
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				if (next[0] == null) {
					next[0] = shadowOf(activity).getNextStartedActivity();
				}
				return next[0] != null;
			}
		});
		return next[0];
	}

	/** Runs the main looper until the view shows the text. */
	public static void waitForText(final Activity activity, final int id, final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text.equals(text(activity, id));
			}
		});
	}

	/** Starts a screen from the intent its caller builds, through onCreate, onStart and onResume. */
	public static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	public static <T extends Activity> T start(Class<T> screen) {
		return start(screen, new Intent());
	}

	/** Logs the seeded user in on the account/password screen, as a user would; returns its next intent. */
	public static Intent login() throws Exception {
		LcLoginActivity login = start(LcLoginActivity.class);
		type(login, R.id.et_login_account, "13800138000");
		type(login, R.id.et_login_password, "123456");
		tap(login, R.id.btn_login);
		return waitForStart(login);
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The message of the latest alert dialog, or null if none was shown. */
	public static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	public static void tap(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
	}
}
