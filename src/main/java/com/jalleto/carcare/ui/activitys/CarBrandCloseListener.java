/*
 * Click handler whose only action is to finish the MiantainGetCarBrandActivity it was built with.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

/**
 * 关闭当前页面
 *
 */
class CarBrandCloseListener implements View.OnClickListener{
    final MiantainGetCarBrandActivity activity;

    CarBrandCloseListener(MiantainGetCarBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
