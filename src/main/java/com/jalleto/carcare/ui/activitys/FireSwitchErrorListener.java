/*
 * Volley error callback for a fire-switch change: it puts the fire toggle back to its state before
 * the tap, hides the loading indicator and shows a failure toast.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.tools.ToastUtil;

class FireSwitchErrorListener implements Response.ErrorListener {
	final NoticSettingActivity activity;
	final boolean enabled;

	FireSwitchErrorListener(NoticSettingActivity activity, boolean enabled) {
		this.activity = activity;
		this.enabled = enabled;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// enabled is the status the toggle reported when tapped, so true means the request tried
		// to switch on and the toggle returns to off.
		if (enabled) {
			activity.fireToggle.setToggleOff();
		} else {
			activity.fireToggle.setToggleOn();
		}
		activity.dismissLoading();
		ToastUtil.showShort(activity.context, "操作失败!");
	}
}
