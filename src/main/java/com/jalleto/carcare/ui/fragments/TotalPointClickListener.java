/*
 * Reports the "ICZ_TotalPoint" analytics event to MobclickAgent, with the fragment's host activity
 * as context, each time the bound view is clicked.
 */
package com.jalleto.carcare.ui.fragments;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class TotalPointClickListener implements View.OnClickListener {

    final RewardNewFragment fragment;

    TotalPointClickListener(RewardNewFragment rewardFragmentNew) {
        this.fragment = rewardFragmentNew;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(fragment.mainActivity, "ICZ_TotalPoint");
    }
}
