package com.jalleto.carcare.ui.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RewardErrorListener2 implements Response.ErrorListener {

    final RewardFragment fragment;

    RewardErrorListener2(RewardFragment rewardFragment) {
        this.fragment = rewardFragment;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {

    }

}
