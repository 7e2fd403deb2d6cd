/*
 * Handles the reward-count reply for RewardFragment the same way ContentRewardCountListener does
 * for ContentFragment. On flagOn a positive count is broadcast locally; otherwise the server
 * message is shown as a toast.
 */
package com.jalleto.carcare.ui.fragments;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.RewardCountEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class RewardFragmentCountListener implements Response.Listener<RewardCountEntity> {

    final RewardFragment fragment;

    RewardFragmentCountListener(RewardFragment rewardFragment) {
        this.fragment = rewardFragment;
    }

    @Override
    public void onResponse(RewardCountEntity me) {
        handleRewardCount(me);

    }

    public void handleRewardCount(RewardCountEntity rewardCountEntity) {
        DebugLog.i(" rewardCountEntity:" + rewardCountEntity);
        int flag = rewardCountEntity.getErrFlag();
        String desc = rewardCountEntity.getErrMsg();
        if (AppConstants.flagOn == flag) {

            int count = rewardCountEntity.getCount();
            // Only a positive count is sent: a count of 3 goes out as reward_count_key 3, while 0
            // sends nothing, so receivers keep their last value.
            if (count > 0) {
                DebugLog.i("----->" + count);

                Intent intent = new Intent(
                        "carcare.intent.action.REWARD_COUNT_CHANGE");
                intent.putExtra("reward_count_key", count);
                LocalBroadcastManager.getInstance(fragment.getActivity())
                        .sendBroadcast(intent);
            }

        } else {
            // The error toast is shown on fragment.mainActivity, while the broadcast above uses
            // getActivity().
            ToastUtil.showShort(fragment.mainActivity, desc);
        }
    }

}
