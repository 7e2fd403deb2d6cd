/*
 * Reacts to the shake toggle by inverting the stored shake-switch text and passing that value, the
 * setting key and the toggle's reported status to NoticSettingActivity.setVibration.
 */
package com.jalleto.carcare.ui.activitys;

import com.jalleto.carcare.constants.AppConstants;
import com.zcw.togglebutton.ToggleButton;

class ShakeSwitchToggleListener implements ToggleButton.a {
	final NoticSettingActivity activity;
	final String settingKey;

	ShakeSwitchToggleListener(NoticSettingActivity activity, String settingKey) {
		this.activity = activity;
		this.settingKey = settingKey;
	}

	@Override
	public void a(boolean toggleStatus) {
		String switchValue;
		// The new value comes from the stored setting, not from toggleStatus; only the exact off
		// text yields on, and any other text yields off.
		if (activity.settingState.getShakeSwitch().equals(AppConstants.flagOffText)) {
			switchValue = AppConstants.flagOnText;
		} else {
			switchValue = AppConstants.flagOffText;
		}
		activity.setVibration(settingKey, switchValue, toggleStatus);
	}
}
