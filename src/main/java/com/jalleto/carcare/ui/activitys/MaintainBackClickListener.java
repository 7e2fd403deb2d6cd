/*
 * Closes MaintainActivity when the view it is attached to is clicked, returning to the previous
 * screen.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class MaintainBackClickListener implements View.OnClickListener {

    final MaintainActivity activity;

    MaintainBackClickListener(MaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
