/*
 * Handles the server's reply to a shake-switch change made on the notification settings screen. A
 * success flag stores the requested value in the session's setting state and shows a success
 * toast. Any other flag undoes the toggle's visual change, hides the loading indicator and shows a
 * failure toast.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.PushDataEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class ShakeSwitchResponseListener implements Response.Listener<PushDataEntity> {
	final NoticSettingActivity activity;
	final String switchValue;
	final boolean enabled;

	ShakeSwitchResponseListener(NoticSettingActivity activity, String switchValue, boolean enabled) {
		this.activity = activity;
		this.switchValue = switchValue;
		this.enabled = enabled;
	}

	@Override
	public void onResponse(PushDataEntity pushDataEntity) {
		DebugLog.i(" pushDateEntity:" + pushDataEntity);
		int errFlag = pushDataEntity.getErrFlag();
		if (AppConstants.flagOn == errFlag) {
			activity.dismissLoading();
			// Writing the value only after the server accepts it keeps the session's shake setting
			// equal to the server's.
			UserSession.getInstance().getSettingState().setShakeSwitch(switchValue);
			ToastUtil.showShort(activity.context, "操作成功！");
		} else {
			// The toggle already shows the tapped state, so it is moved back the opposite way from
			// enabled.
			if (enabled) {
				activity.shakeToggle.setToggleOff();
			} else {
				activity.shakeToggle.setToggleOn();
			}
			activity.dismissLoading();
			ToastUtil.showShort(activity.context, "操作失败！");
		}
	}
}
