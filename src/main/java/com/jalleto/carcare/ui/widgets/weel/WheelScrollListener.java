/*
 * Callbacks for when a wheel scroll animation begins and when it ends.
 */
package com.jalleto.carcare.ui.widgets.weel;

/**
 * 滚轮开始、停止滚动
 */
public interface WheelScrollListener {
	void onScrollStarted(WheelView wheel);

	void onScrollStopped(WheelView wheel);
}
