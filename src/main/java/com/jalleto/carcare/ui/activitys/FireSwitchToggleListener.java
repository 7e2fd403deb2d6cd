/*
 * Reacts to the fire toggle by inverting the stored fire-switch text and passing that value, the
 * setting key and the toggle's new status to NoticSettingActivity.setFireSwitch.
 */
package com.jalleto.carcare.ui.activitys;

import com.jalleto.carcare.constants.AppConstants;
import com.zcw.togglebutton.ToggleButton;

class FireSwitchToggleListener implements ToggleButton.a {
	final NoticSettingActivity activity;
	final String settingKey;

	FireSwitchToggleListener(NoticSettingActivity activity, String settingKey) {
		this.activity = activity;
		this.settingKey = settingKey;
	}

	@Override
	public void a(boolean toggleStatus) {
		String switchValue;
		// The new value comes from the stored setting, not from toggleStatus; only the exact off
		// text yields on, and any other text yields off.
		if (activity.settingState.getFireSwitch().equals(AppConstants.flagOffText)) {
			switchValue = AppConstants.flagOnText;
		} else {
			switchValue = AppConstants.flagOffText;
		}
		activity.setFireSwitch(settingKey, switchValue, toggleStatus);

	}
}
