/*
 * Click handler that starts MainActivity from MyOrderActivity with a plain intent. The order page
 * is not finished, so it stays on the back stack.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;

class MyOrderHomeClickListener implements View.OnClickListener {
    final MyOrderActivity activity;

    MyOrderHomeClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivity(intent);
    }

}
