/*
 * Click handler that finishes MaintainWareActivity without setting a result here, so the caller
 * gets no selectionEntity back.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

/**
 *退出当前页面
 *
 */
class MaintainWareCloseListener implements View.OnClickListener{
    final MaintainWareActivity activity;

    MaintainWareCloseListener(MaintainWareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //结束当前页面
        activity.finish();
    }

}
