/*
 * Finishes the proof-of-maintenance activity when the view it is attached to is clicked.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class ProofBackListener implements View.OnClickListener {
    final ProofMaintainMilActivity activity;

    ProofBackListener(ProofMaintainMilActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
