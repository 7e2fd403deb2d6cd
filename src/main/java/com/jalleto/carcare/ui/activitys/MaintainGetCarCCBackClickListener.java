/*
 * Closes MaintainGetCarCCActivity when the attached view is clicked, returning to the previous
 * screen in the back stack.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class MaintainGetCarCCBackClickListener implements View.OnClickListener {

    final MaintainGetCarCCActivity activity;

    MaintainGetCarCCBackClickListener(MaintainGetCarCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
