/*
 * Closes MaintainGetCarModelActivity when the attached view is clicked, returning to the previous
 * screen in the back stack.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class MaintainGetCarModelBackClickListener implements View.OnClickListener {

    final MaintainGetCarModelActivity activity;

    MaintainGetCarModelBackClickListener(MaintainGetCarModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
