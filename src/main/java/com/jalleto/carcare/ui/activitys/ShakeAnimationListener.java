/*
 * Clears the animations on the owning activity's outImage and midImage when the animation ends,
 * reaching that activity through the ShakeAnimationCallback passed in. Start and repeat events are
 * ignored.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.animation.Animation;

/**
 * 摇晃动画结束后，两张图片恢复原状
 */
class ShakeAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        parentCallback.activity.outImage.clearAnimation();
        parentCallback.activity.midImage.clearAnimation();
    }

    final ShakeAnimationCallback parentCallback;

    ShakeAnimationListener(ShakeAnimationCallback parentCallback) {
        this.parentCallback = parentCallback;
    }
}
