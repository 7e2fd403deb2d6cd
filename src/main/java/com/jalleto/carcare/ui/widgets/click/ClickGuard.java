package com.jalleto.carcare.ui.widgets.click;

/**
 * 防止按钮连续点击
 */
public class ClickGuard {
	/** 两次点击的最小间隔(ms) */
	private static final long INTERVAL = 500;
	private static long lastClickTime;

	/**
	 * A click within INTERVAL of the last accepted click is a fast double click and is not
	 * counted; only accepted clicks move the window.
	 */
	public static synchronized boolean isFastDoubleClick() {
		long now = System.currentTimeMillis();
		if (now - lastClickTime < INTERVAL) {
			return true;
		}
		lastClickTime = now;
		return false;
	}
}
