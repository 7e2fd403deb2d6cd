/*
 * Click handler that calls MaintainActivity.submitMaintainUpdate on each click, leaving all the
 * work to that method.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class MaintainClickListener implements View.OnClickListener {

    final MaintainActivity activity;

    MaintainClickListener(MaintainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        activity.submitMaintainUpdate();
    }
}
