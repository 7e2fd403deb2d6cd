/*
 * Click handler that closes the newest-violation activity by calling finish.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class NewInfoCloseClickListener implements View.OnClickListener {
    final IllegaNewInfoActivity activity;

    NewInfoCloseClickListener(IllegaNewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
