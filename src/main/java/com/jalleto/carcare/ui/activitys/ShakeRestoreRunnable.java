package com.jalleto.carcare.ui.activitys;

/**
 * 延时2秒后恢复原状
 */
class ShakeRestoreRunnable implements Runnable {
    @Override
    public void run() {
        // Stops the vibration and, unless the screen is closing, restarts the sensor so the next shake is accepted.
        parentCallback.activity.vibrator.cancel();
        if (!parentCallback.activity.isFinishing()) {
            parentCallback.activity.shakeDetector.start();
        }
    }

    final ShakeAnimationCallback parentCallback;

    ShakeRestoreRunnable(ShakeAnimationCallback parentCallback) {
        this.parentCallback = parentCallback;
    }
}
