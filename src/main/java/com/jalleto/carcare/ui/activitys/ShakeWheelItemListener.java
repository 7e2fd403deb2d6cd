/*
 * Logs the wheel's current item when an item change arrives while isShaking is false. Changes
 * during a scroll, which ShakeWheelScrollListener flags, are not logged.
 */
package com.jalleto.carcare.ui.activitys;

import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.ui.widgets.weel.WheelChangeListener;
import com.jalleto.carcare.ui.widgets.weel.WheelView;

/**
 * 滑动监听
 */
class ShakeWheelItemListener implements WheelChangeListener {
    @Override
    public void onItemChanged(WheelView wheel, int oldValue, int newValue) {
        if (!activity.isShaking) {
            DebugLog.i("轮子item---->" + wheel.getCurrentItem());
        }
    }

    final ShakeActivity activity;

    ShakeWheelItemListener(ShakeActivity outer) {
        this.activity = outer;
    }

}
