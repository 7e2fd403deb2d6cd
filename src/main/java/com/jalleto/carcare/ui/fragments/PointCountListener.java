/*
 * Applies a point-count response to the reward fragment. When errFlag equals AppConstants.flagOn,
 * it merges the entity into the shared EPCountHolder and fills the remaining, earned and spent
 * views. Otherwise it toasts errMsg. The loading indicator is dismissed on both paths.
 */
package com.jalleto.carcare.ui.fragments;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.EPCountEntity;
import com.jalleto.carcare.session.EPCountHolder;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class PointCountListener implements Response.Listener<EPCountEntity> {
	
	final RewardNewFragment rewardFragment;
	
	PointCountListener(final RewardNewFragment rewardFragment){
		this.rewardFragment = rewardFragment;
	}

	@Override
	public void onResponse(EPCountEntity epCountEntity) { 
		handlePointCount(epCountEntity);
	}
	
	public void handlePointCount(EPCountEntity arg0) {
		DebugLog.i(" epCountEntity:" + arg0); 
		int errFlag = arg0.getErrFlag();
		String errMsg = arg0.getErrMsg();
		if (AppConstants.flagOn == errFlag) { 

			// The merge into the holder happens before any view is touched, so the holder is
			// updated even if a view update below throws.
			EPCountHolder.getInstance().mergeCountEntity(arg0);

			int totalScore = arg0.getTOTAL_SCORE();
			int remainScore = arg0.getCURR_SCORE();
			DebugLog.i(arg0.toString());
			rewardFragment.remainNumView.setText(String.valueOf(remainScore));
			rewardFragment.earnNumView.setText(String.valueOf(totalScore));
			// Spent points are derived rather than sent. For example, a total of 500 with 320
			// remaining shows 180.
			rewardFragment.expenseView.setText(String.valueOf(totalScore - remainScore));
			// The remaining view gets its text first and then animates to that same value.
			rewardFragment.remainNumView.animateTo(remainScore);

			rewardFragment.dismissLoading();

		} else { 
			rewardFragment.dismissLoading();
			ToastUtil.showShort(rewardFragment.mainActivity, errMsg);
		}
	}
	
}
