/*
 * Click handler for MaintainActivity whose onClick is empty, so a click on the attached view has
 * no effect.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class MaintainNoopClickListener implements View.OnClickListener {

    final MaintainActivity activity;

    MaintainNoopClickListener(MaintainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) { }
}
