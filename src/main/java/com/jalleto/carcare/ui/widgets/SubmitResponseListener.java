/*
 * Handles the submit response. When errFlag equals AppConstants.flagOn it goes on to
 * requestUserInfo so the session user is refreshed; otherwise it dismisses the popup without
 * calling the result callback.
 */
package com.jalleto.carcare.ui.widgets;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.ResponseEntity;
import com.jalleto.carcare.tools.DebugLog;

class SubmitResponseListener implements Response.Listener<ResponseEntity> {
	final JfbAccountPopupWindow popup;

	SubmitResponseListener(JfbAccountPopupWindow jfbAccountPopupWindow) {
		popup = jfbAccountPopupWindow;
	}

	@Override
	public void onResponse(ResponseEntity responseEntity) {
		DebugLog.i(" responseEntity:" + responseEntity);
		int errFlag = responseEntity.getErrFlag();
		String errMsg = responseEntity.getErrMsg();
		boolean result = (AppConstants.flagOn == errFlag);

		// On success the popup stays open during the follow-up request; the user-info listeners
		// close it.
		if (result) {
			popup.requestUserInfo();
		} else
			popup.dismiss();
	}
}
