/*
 * Toggle-button callback that turns the auto switch state into an int flag on the violation
 * activity: 1 when on, 0 when off.
 */
package com.jalleto.carcare.ui.activitys;

import com.zcw.togglebutton.ToggleButton;

class IllegalAutoToggleListener implements ToggleButton.a {
    final IllegalActivity activity;

    IllegalAutoToggleListener(IllegalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(boolean on) {
        if (on) {
            activity.isAuto = 1;

        } else {
            activity.isAuto = 0;

        }
    }
}
