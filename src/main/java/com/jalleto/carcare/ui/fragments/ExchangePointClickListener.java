/*
 * Click handler for the reward fragment that only records an analytics event, tied to the
 * fragment's main activity, each time the view is tapped.
 */
package com.jalleto.carcare.ui.fragments;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class ExchangePointClickListener implements View.OnClickListener {

	final RewardNewFragment rewardFragment;
	
	ExchangePointClickListener(final RewardNewFragment rewardFragment){
		this.rewardFragment = rewardFragment;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(rewardFragment.mainActivity, "ICZ_HaveExchangePoint");
	}
	
}
