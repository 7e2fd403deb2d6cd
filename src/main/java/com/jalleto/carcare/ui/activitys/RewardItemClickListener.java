/*
 * Receives taps on reward list rows for RewardDetailActivity. The body is empty, so tapping a row
 * has no effect.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;
import android.widget.AdapterView;

class RewardItemClickListener implements AdapterView.OnItemClickListener {
    final RewardDetailActivity activity;

    RewardItemClickListener(RewardDetailActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }
}
