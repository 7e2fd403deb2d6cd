/*
 * Click handler that finishes ShakeActivity, closing the shake screen.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class ShakeFinishClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        activity.finish();
    }

    final ShakeActivity activity;

    ShakeFinishClickListener(ShakeActivity outer) {
        this.activity = outer;
    }

}
