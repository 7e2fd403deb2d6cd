/*
 * Click handler that finishes MaintainPaySuccessActivity. It holds no state beyond the activity
 * reference passed to its constructor.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

/**
 *关闭界面相应事件
 *
 */
class MaintainPaySuccessCloseListener implements View.OnClickListener{
    final MaintainPaySuccessActivity activity;

    MaintainPaySuccessCloseListener(MaintainPaySuccessActivity activity) {
        this.activity=activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
