/*
 * Receives the notification settings from the server. On success it stores them in the session,
 * points the activity's settingState at the session's setting state and redraws the toggles.
 * Otherwise it shows a toast with the server's error message after a fixed prefix.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.SettingStateEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class SettingStateResponseListener implements Response.Listener<SettingStateEntity> {
	final NoticSettingActivity activity;

	SettingStateResponseListener(NoticSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(SettingStateEntity mSettingStateEntity) {
		DebugLog.i(" mSettingStateEntity:" + mSettingStateEntity);
		int errFlag = mSettingStateEntity.getErrFlag();
		String errmsg = mSettingStateEntity.getErrMsg();
		if (AppConstants.flagOn == errFlag) {
			UserSession.getInstance().setSettingState(mSettingStateEntity);
			// settingState has to be assigned before refreshToggles runs, and the toggle listeners
			// read it to pick each switch's next value.
			activity.settingState = UserSession.getInstance().getSettingState();
			activity.refreshToggles();
		} else {
			ToastUtil.showShort(activity.context, "获取设置信息：" + errmsg);
		}
	}
}
