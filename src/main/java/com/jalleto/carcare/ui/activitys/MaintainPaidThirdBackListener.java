/*
 * Finishes MaintainPaidAcitity on each click of the attached view, the same as the first and
 * second back listeners for that activity.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

/**
 * 返回事件监听。
 */
class MaintainPaidThirdBackListener implements View.OnClickListener {

    final MaintainPaidAcitity activity;

    MaintainPaidThirdBackListener(MaintainPaidAcitity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
