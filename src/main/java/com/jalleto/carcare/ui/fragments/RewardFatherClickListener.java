/*
 * Click handler for the reward father fragment; its onClick has no body, so clicks do nothing.
 */
package com.jalleto.carcare.ui.fragments;

import android.view.View;

class RewardFatherClickListener implements View.OnClickListener {

    final RewardFatherFragment fragment;

    RewardFatherClickListener(RewardFatherFragment rewardFatherFragment) {
        this.fragment = rewardFatherFragment;
    }

    @Override
    public void onClick(View v) {
    }

}
