package com.jalleto.carcare.session;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Screens of the login and binding flow register under a name, so that the end of the flow can
 * close them all.
 */
public class ActivityManager {
	private static ActivityManager instance = new ActivityManager();
	private Map<String, Activity> activities = new HashMap<String, Activity>();

	private ActivityManager() {
	}

	public static ActivityManager getInstance() {
		return instance;
	}

	public void registerActivity(String name, Activity activity) {
		activities.put(name, activity);
	}

	public void unregisterActivity(String name) {
		activities.remove(name);
	}

	/**
	 * Finishes and forgets the screen registered under name; an unknown name does nothing.
	 */
	public void finishActivity(String name) {
		Activity activity = activities.remove(name);
		if (activity != null && !activity.isFinishing()) {
			activity.finish();
		}
	}
}
