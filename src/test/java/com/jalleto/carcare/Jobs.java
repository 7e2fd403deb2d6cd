package com.jalleto.carcare;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import backend.Backend;

/** Shared by the job tests: the backend stand-in, started once, and a bounded wait for replies. */
public final class Jobs {
	private static Backend backend;

	private Jobs() {
	}

	/** Starts the backend stand-in on first use; it is the JVM's http and https proxy from then on. */
	public static synchronized Backend backend() throws Exception {
		if (backend == null) {
			backend = Backend.start();
		}
		return backend;
	}

	/** Runs the main looper until the condition holds, or gives up after about five seconds. */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 100 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
