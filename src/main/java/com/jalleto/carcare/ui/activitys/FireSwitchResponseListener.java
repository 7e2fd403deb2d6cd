/*
 * Handles the server's reply to a fire-switch change made on the notification settings screen. On
 * the success flag it stores the requested value in the session's setting state and shows a
 * success toast. Any other flag undoes the toggle's visual change exactly as
 * FireSwitchErrorListener does, then shows a failure toast.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.PushDataEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class FireSwitchResponseListener implements Response.Listener<PushDataEntity> {
	final NoticSettingActivity activity;
	/**
	 * The on/off text that was sent to the server; it reaches the session only after the server
	 * accepts it.
	 */
	final String switchValue;
	final boolean enabled;

	FireSwitchResponseListener(NoticSettingActivity activity, String switchValue, boolean enabled) {
		this.activity = activity;
		this.switchValue = switchValue;
		this.enabled = enabled;
	}

	@Override
	public void onResponse(PushDataEntity pushDataEntity) {
		DebugLog.i(" pushDataEntity:" + pushDataEntity);
		int errFlag = pushDataEntity.getErrFlag();
		pushDataEntity.getErrMsg();
		if (AppConstants.flagOn == errFlag) {
			activity.dismissLoading();
			// Storing the value only on success means the session holds what the server accepted,
			// not what the user tapped.
			UserSession.getInstance().getSettingState().setFireSwitch(switchValue);
			ToastUtil.showShort(activity.context, "操作成功!");
		} else {
			if (enabled) {
				activity.fireToggle.setToggleOff();
			} else {
				activity.fireToggle.setToggleOn();
			}
			activity.dismissLoading();
			ToastUtil.showShort(activity.context, "操作失败!");
		}
	}
}
