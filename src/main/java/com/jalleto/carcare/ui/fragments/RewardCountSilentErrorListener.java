/*
 * Swallows reward-count request failures with no toast, log or UI change, and never reads the
 * fragment it holds.
 */
package com.jalleto.carcare.ui.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RewardCountSilentErrorListener implements Response.ErrorListener {

    final RewardFragment fragment;

    RewardCountSilentErrorListener(RewardFragment rewardFragment) {
        this.fragment = rewardFragment;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {

    }

}
