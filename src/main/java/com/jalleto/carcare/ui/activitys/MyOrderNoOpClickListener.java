/*
 * Click handler for MyOrderActivity whose onClick body is empty, so it ignores every click.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class MyOrderNoOpClickListener implements View.OnClickListener {
    final MyOrderActivity activity;

    MyOrderNoOpClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }

}
