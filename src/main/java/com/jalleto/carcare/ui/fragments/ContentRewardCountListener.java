/*
 * Handles the reward-count response for ContentFragment. On the success flag, a positive count is
 * sent as a local broadcast with action carcare.intent.action.REWARD_COUNT_CHANGE, with the count
 * in the reward_count_key extra. On a failure flag, the server's errMsg is shown as a toast.
 */
package com.jalleto.carcare.ui.fragments;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.RewardCountEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class ContentRewardCountListener implements Response.Listener<RewardCountEntity> {
  final ContentFragment fragment;

  ContentRewardCountListener(ContentFragment fragment) {
    this.fragment = fragment;
  }

  public void handleRewardCount(RewardCountEntity rewardCountEntity) {
    DebugLog.i(" rewardCountEntity:" + rewardCountEntity);
    int errFlag = rewardCountEntity.getErrFlag();
    String errMsg = rewardCountEntity.getErrMsg();
    if (AppConstants.flagOn == errFlag) {
      int count = rewardCountEntity.getCount();
      // A count of 0 or below sends no broadcast, so receivers keep whatever count they last got.
      if (count > 0) {
        DebugLog.i("----->" + count);
        Intent intent = new Intent("carcare.intent.action.REWARD_COUNT_CHANGE");
        intent.putExtra("reward_count_key", count);
        LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);
      }
    } else {
      ToastUtil.showShort(fragment.mainActivity, errMsg);
    }
  }

  @Override
  public void onResponse(RewardCountEntity response) {
    handleRewardCount(response);
  }
}
