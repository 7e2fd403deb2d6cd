/*
 * Click handler for MyOrderActivity with an empty onClick, so setting it on a view makes clicks do
 * nothing.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class MyOrderPlaceholderClickListener implements View.OnClickListener {
    final MyOrderActivity activity;

    MyOrderPlaceholderClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }

}
