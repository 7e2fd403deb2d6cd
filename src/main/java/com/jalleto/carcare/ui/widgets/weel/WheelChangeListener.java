/*
 * Callback for the wheel's current item changing, giving the old and new index.
 */
package com.jalleto.carcare.ui.widgets.weel;

/**
 * 滚轮当前项改变
 */
public interface WheelChangeListener {
	void onItemChanged(WheelView wheel, int oldValue, int newValue);
}
