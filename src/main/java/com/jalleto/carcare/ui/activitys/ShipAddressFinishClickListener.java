/*
 * Click handler that finishes ShipAddressActivity without calling setResult, so the caller gets
 * the default canceled result.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class ShipAddressFinishClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        activity.finish();
    }

    final ShipAddressActivity activity;

    ShipAddressFinishClickListener(ShipAddressActivity outer) {
        this.activity = outer;
    }

}
