/*
 * Runs when the shake detector reports a finished shake, and first stops the detector. If infoId
 * is set, it requests the shake result, plays the out and in animations, and vibrates. It then
 * schedules ShakeRestoreRunnable two seconds later to restart detection.
 */
package com.jalleto.carcare.ui.activitys;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalleto.carcare.R;
import com.jalleto.carcare.sensor.ShakeDetector;
import com.jalleto.carcare.tools.ToastUtil;

class ShakeAnimationCallback implements ShakeDetector.ShakeCallback {
    @Override
    public void onShakeFinished() {

        //关闭传感器
        activity.shakeDetector.stop();

        // When infoId is missing, the detector stays stopped, because the restore runnable is only
        // posted on this branch.
        if (activity.infoId != null) {
            activity.loadShakeInfo(activity.infoId);

            //摇晃动画
            Animation animIn = AnimationUtils.loadAnimation(activity, R.anim.shake_anim_in);
            Animation animOut = AnimationUtils.loadAnimation(activity, R.anim.shake_anim_out);
            // Only the incoming animation carries a listener; the outgoing one runs with none.
            animIn.setAnimationListener(new ShakeAnimationListener(this));
            activity.outImage.startAnimation(animOut);
            activity.midImage.startAnimation(animIn);

            //震动
            activity.vibrate();
            //延时2秒后恢复原状
            new Handler().postDelayed(new ShakeRestoreRunnable(this), 2000);
        } else {
            ToastUtil.showShort(activity, "用户ID为空！");
        }
    }
    final ShakeActivity activity;

    ShakeAnimationCallback(ShakeActivity outer) {
        this.activity = outer;
    }

}
