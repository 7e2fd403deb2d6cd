/*
 * Volley error callback for fetching the notification settings; it only shows a failure toast, so
 * the toggles keep whatever state they had before the request.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.tools.ToastUtil;

class SettingStateErrorListener implements Response.ErrorListener {
	final NoticSettingActivity activity;

	SettingStateErrorListener(NoticSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.showShort(activity.context, "获取设置信息失败！");
	}
}
