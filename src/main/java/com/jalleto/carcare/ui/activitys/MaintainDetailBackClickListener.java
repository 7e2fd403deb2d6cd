/*
 * Closes MaintainDetailActivity when the attached view is clicked, so the user returns to the
 * screen that opened it.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class MaintainDetailBackClickListener implements View.OnClickListener {

    final MaintainDetailActivity activity;

    MaintainDetailBackClickListener(MaintainDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
