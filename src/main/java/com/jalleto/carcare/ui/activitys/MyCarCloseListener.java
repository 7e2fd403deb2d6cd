/*
 * Click handler whose only action is to finish MyCarActivity. It keeps no other state.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

/**
 *关闭当前的界面
 *
 */
class MyCarCloseListener implements View.OnClickListener{
    final MyCarActivity activity;

    MyCarCloseListener(MyCarActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
