/*
 * Tracks wheel scrolling through the activity's isShaking flag. When the wheel with id slot_1
 * stops, it shows a dialog announcing slotIndex points, and that dialog's confirm button closes
 * the screen.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.AlertDialog;

import com.jalleto.carcare.R;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.ui.widgets.weel.WheelScrollListener;
import com.jalleto.carcare.ui.widgets.weel.WheelView;

/**
 * 滑动监听
 */
class ShakeWheelScrollListener implements WheelScrollListener {
    @Override
    public void onScrollStarted(WheelView wheel) {
        activity.isShaking = true;
    }

    @Override
    public void onScrollStopped(WheelView wheel) {
        activity.isShaking = false;

        DebugLog.i("轮子---->" + wheel.getCurrentItem());
        // Only slot_1 opens the dialog; when any other wheel stops, the flag is simply cleared.
        if (wheel.getId() == R.id.slot_1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            builder.setTitle(R.string.congratulation);
            builder.setMessage("恭喜您本次获得" + activity.slotIndex + "点！");
            builder.setPositiveButton(R.string.confirm, new ShakeResultDialogClickListener(this));
            // The dialog is skipped while the activity is finishing, because showing a window on a
            // closing activity can fail.
            if (!activity.isFinishing()) {
                builder.create().show();
            }
        }
    }

    final ShakeActivity activity;

    ShakeWheelScrollListener(ShakeActivity outer) {
        this.activity = outer;
    }

}
