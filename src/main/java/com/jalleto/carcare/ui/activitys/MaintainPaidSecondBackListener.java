/*
 * Finishes MaintainPaidAcitity on each click of the attached view, the same as
 * MaintainPaidFirstBackListener, returning to the previous screen.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

/**
 * 返回事件监听。
 */
class MaintainPaidSecondBackListener implements View.OnClickListener {

    final MaintainPaidAcitity activity;

    MaintainPaidSecondBackListener(MaintainPaidAcitity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
