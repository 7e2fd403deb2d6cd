/*
 * Finishes MaintainPaidAcitity on each click of the attached view, returning to the previous
 * screen. MaintainPaidSecondBackListener behaves the same.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

/**
 * 返回事件监听。
 */
class MaintainPaidFirstBackListener implements View.OnClickListener {

    final MaintainPaidAcitity activity;

    MaintainPaidFirstBackListener(MaintainPaidAcitity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
