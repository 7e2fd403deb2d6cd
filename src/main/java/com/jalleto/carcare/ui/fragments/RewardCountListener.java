/*
 * Turns a reward-count response into a broadcast inside the app. On success with a positive count,
 * it sends the count under reward_count_key with the action
 * carcare.intent.action.REWARD_COUNT_CHANGE. When the flag is not AppConstants.flagOn, it toasts
 * errMsg instead.
 */
package com.jalleto.carcare.ui.fragments;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.RewardCountEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class RewardCountListener implements Response.Listener<RewardCountEntity> {

	final RewardNewFragment rewardFragment;
	
	RewardCountListener(final RewardNewFragment rewardFragment){
		this.rewardFragment = rewardFragment;
	}

	@Override
	public void onResponse(RewardCountEntity epCountEntity) { 
		handleRewardCount(epCountEntity);

	}
	public void handleRewardCount(RewardCountEntity arg0) {
		DebugLog.i(" rewardCountEntity:" + arg0); 
		int errFlag = arg0.getErrFlag();
		String errMsg = arg0.getErrMsg();
		if (AppConstants.flagOn == errFlag) { 
			int count = arg0.getCount();
			// A count of zero or less sends no broadcast and shows no toast.
			if(count > 0){
				DebugLog.i("----->" + count);

				Intent intent = new Intent("carcare.intent.action.REWARD_COUNT_CHANGE");
				intent.putExtra("reward_count_key", count);
				// getActivity() returns null once the fragment is detached, and
				// LocalBroadcastManager.getInstance then fails.
				LocalBroadcastManager.getInstance(rewardFragment.getActivity()).sendBroadcast(intent);
			}
		} else {  
			ToastUtil.showShort(rewardFragment.mainActivity, errMsg);
		}
	}
}
