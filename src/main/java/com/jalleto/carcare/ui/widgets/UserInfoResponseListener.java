/*
 * Handles the user-info response that follows a successful submit. A success flag with a non-null
 * infolist copies that user into UserSession and reports 1. A failed flag or a missing user
 * reports 2. Every branch dismisses the popup after calling the callback.
 */
package com.jalleto.carcare.ui.widgets;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.entity.UserInfoEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;

class UserInfoResponseListener implements Response.Listener<UserInfoEntity> {
	final JfbAccountPopupWindow popup;

	UserInfoResponseListener(JfbAccountPopupWindow jfbAccountPopupWindow) {
		popup = jfbAccountPopupWindow;
	}

	@Override
	public void onResponse(UserInfoEntity userInfoEntity) {

		int errFalg = userInfoEntity.getErrFlag();
		DebugLog.i(" userInfoEntity: " + userInfoEntity);
		String errMsg = userInfoEntity.getErrMsg();
		boolean result = (AppConstants.flagOn == errFalg);

		if (result) {
			UserEntity userEntityTemp = userInfoEntity.getInfolist();
			if (userEntityTemp != null) {
				// The copy happens before the callback, so the result handler already sees the
				// updated session user.
				UserSession.getInstance().copyUser(userEntityTemp);
				popup.callback.onResult(1);
				popup.dismiss();
			} else {
				// A success flag with no user attached counts as a failure.
				popup.callback.onResult(2);
				popup.dismiss();
			}
			DebugLog.i(" userEntityTemp:" + userEntityTemp);
		} else {
			popup.callback.onResult(2);
			popup.dismiss();
		}
	}
}
