/*
 * Volley error callback for a shake-switch change: the shake toggle returns to its state before
 * the tap, then a failure toast is shown and the loading indicator is hidden.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.tools.ToastUtil;

class ShakeSwitchErrorListener implements Response.ErrorListener {
	final NoticSettingActivity activity;
	final boolean enabled;

	ShakeSwitchErrorListener(NoticSettingActivity activity, boolean enabled) {
		this.activity = activity;
		this.enabled = enabled;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// enabled true means the tap turned the toggle on, so the toggle is reverted to off.
		if (enabled) {
			activity.shakeToggle.setToggleOff();
		} else {
			activity.shakeToggle.setToggleOn();
		}
		ToastUtil.showShort(activity.context, "操作失败!");
		activity.dismissLoading();
	}
}
