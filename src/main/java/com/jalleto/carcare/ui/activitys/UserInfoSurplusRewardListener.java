/*
 * Parses the reward reply with fastjson and passes its info to the activity, but only when the
 * reply carries the success flag.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.surplus_reward.UserInfoSurplusReward;

class UserInfoSurplusRewardListener implements Response.Listener {

    final UserInfoActivity activity;

    UserInfoSurplusRewardListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object t) {
        handleUserInfoResponse((String) t);
    }

    public void handleUserInfoResponse(String response) {
        UserInfoSurplusReward rewardInfo = JSON.parseObject(response, UserInfoSurplusReward.class);
        if (rewardInfo != null) {
            // A null parse or any other flag is ignored silently: there is no toast and no log,
            // and showRewardInfo is not called.
            if (rewardInfo.getErrFlag() == AppConstants.flagOn) {
                activity.showRewardInfo(rewardInfo.getInfo());
            }
        }
    }
}
