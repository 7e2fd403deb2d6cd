/*
 * Error handler for reward requests that only dismisses the reward fragment's loading indicator.
 * The Volley error itself is neither logged nor shown.
 */
package com.jalleto.carcare.ui.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RewardErrorListener implements Response.ErrorListener {

	final RewardNewFragment rewardFragment;
	
	RewardErrorListener(final RewardNewFragment rewardFragment){
		this.rewardFragment = rewardFragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError arg0) { 
		rewardFragment.dismissLoading();
	}
}
