/*
 * Close button handler for the agreement screen; a click finishes the activity and returns to
 * whichever screen started it.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class AgreementCloseClickListener implements View.OnClickListener {
    final AgreementActivity activity;

    AgreementCloseClickListener(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
