/*
 * Handles the server's reply to saving an engine or frame number. On success it writes the typed
 * value into the session user, hides the loading indicator, shows a short toast and closes the
 * screen; on failure it hides the loading indicator, closes the screen and toasts the server's
 * errMsg.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.entity.PushDataEntity;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class CarNumSaveListener implements Response.Listener<PushDataEntity> {

	final EnginFrameEditActivity activity;

	CarNumSaveListener(EnginFrameEditActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleCarNumSaveResult(PushDataEntity pushDataEntity) {
		DebugLog.i("CarNum pushDataEntity:" + pushDataEntity);
		int errFlag = pushDataEntity.getErrFlag();
		String errMsg = pushDataEntity.getErrMsg();
		if (AppConstants.successCode == errFlag) {
			DebugLog.i("pageType--->" + activity.pageType);
			// page type 1 edits the engine number, otherwise the frame number
			if (1 == activity.pageType) {
				// The session copy comes from the edit box, not from the reply; for example, a
				// pageType of 2 stores frameEdit's text as the user's VIN.
				UserSession.getInstance().getUser()
						.setENGINENO(activity.engineEdit.getText().toString());
			} else {
				UserSession.getInstance().getUser()
						.setVIN(activity.frameEdit.getText().toString());
			}
			activity.dismissLoading();
			ToastUtil.showShort(activity, "保存成功");
			activity.finish();
		} else {
			activity.dismissLoading();
			activity.finish();
			ToastUtil.showShort(activity, errMsg);
		}
	}

	@Override
	public void onResponse(PushDataEntity response) {
		handleCarNumSaveResult(response);
	}

}
