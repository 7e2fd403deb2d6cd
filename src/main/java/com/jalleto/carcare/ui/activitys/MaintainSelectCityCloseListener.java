/*
 * Click handler that finishes MaintainSelectCityActivity. No result is set here, unlike in the
 * city item click listener.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class MaintainSelectCityCloseListener implements View.OnClickListener {
    final MaintainSelectCityActivity activity;

    MaintainSelectCityCloseListener(MaintainSelectCityActivity activity) {
        this.activity = activity;
    }

    // 关闭当前页面
    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
