/*
 * Error handler for reward requests that shows a short toast on the reward fragment's main
 * activity. It leaves the loading indicator untouched.
 */
package com.jalleto.carcare.ui.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.tools.ToastUtil;

class RewardErrorToastListener implements Response.ErrorListener {
	final RewardNewFragment rewardFragment;
	
	RewardErrorToastListener(final RewardNewFragment rewardFragment){
		this.rewardFragment = rewardFragment;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		ToastUtil.showShort(rewardFragment.mainActivity, "");
	}
}
