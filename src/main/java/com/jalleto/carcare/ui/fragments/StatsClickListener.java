/*
 * Click handler for the state fragment that opens the statistics screen through the main activity,
 * then records the profile_Stats analytics event.
 */
package com.jalleto.carcare.ui.fragments;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class StatsClickListener implements View.OnClickListener {
	final StateFragment stateFragment;
	
	StatsClickListener(final StateFragment stateFragment){
		this.stateFragment = stateFragment;
	}

	@Override
	public void onClick(View v) { 
		stateFragment.mainActivity.showStatistics();
		MobclickAgent.onEvent(stateFragment.mainActivity, "profile_Stats");  
	}
}
