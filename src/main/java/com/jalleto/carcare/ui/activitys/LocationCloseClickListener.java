/*
 * Click handler that closes the location activity by calling finish.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class LocationCloseClickListener implements View.OnClickListener {
    final LocationActivity activity;

    LocationCloseClickListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
