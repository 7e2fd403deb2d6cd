/*
 * Item handler for the reward list whose body is empty, so taps on rows do nothing.
 */
package com.jalleto.carcare.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

class RewardItemClickListener implements AdapterView.OnItemClickListener {

    RewardItemClickListener(RewardFragment rewardFragment) {
        this.fragment = rewardFragment;
    }

    /**
     * Declared below the constructor, which Java permits for the assignment above.
     */
    final RewardFragment fragment;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
    }
}
