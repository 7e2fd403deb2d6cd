/*
 * Click handler that opens VisitMaintainActivity from MaintainServiceActivity with no extras. The
 * current page is not finished, so it stays beneath the new one.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;

class MaintainServiceVisitClickListener implements View.OnClickListener{
    final MaintainServiceActivity activity;

    MaintainServiceVisitClickListener(MaintainServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity.context, VisitMaintainActivity.class);
        activity.startActivity(intent);
    }

}
