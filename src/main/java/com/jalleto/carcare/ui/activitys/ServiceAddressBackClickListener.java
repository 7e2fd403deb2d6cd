/*
 * Back button handler that finishes ServiceAddressActivity without calling setResult, so the
 * caller gets the default canceled result.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class ServiceAddressBackClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        activity.finish();
    }
    final ServiceAddressActivity activity;
    ServiceAddressBackClickListener(ServiceAddressActivity outer) {
        this.activity = outer;
    }

}
