/*
 * Repeating task for the state fragment that loads the recent location for the user's vehicle
 * data, or shows a no-location text when that value is null or empty. On both paths it reposts
 * itself on the timeout handler after 15 seconds.
 */
package com.jalleto.carcare.ui.fragments;

import com.jalleto.carcare.tools.StringUtil;

class LocationUpdateTask implements Runnable {
	
	final StateFragment stateFragment;
	
	LocationUpdateTask(final StateFragment stateFragment){
		this.stateFragment = stateFragment;
	}

	@Override
	public void run() {
		final String vehicle_data = stateFragment.userEntity.getVEHICLE_DATA(); 
		if(!StringUtil.isNullOrEmpty(vehicle_data)){
			stateFragment.loadRecentLocation(vehicle_data); 
		}else{
			stateFragment.locationText.setText("暂无位置信息");
		}
		stateFragment.timeoutHandler.postDelayed(this, 15000);
	}
}
