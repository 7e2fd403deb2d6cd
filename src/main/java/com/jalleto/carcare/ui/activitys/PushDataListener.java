/*
 * Handles the reply to pushing changed car info. When errFlag equals AppConstants.successCode it
 * calls ChangeCarInfoActivity.loadUserInfo to refresh the user and does not dismiss the loading
 * indicator on that path; otherwise it toasts the server's errMsg and hides the indicator.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.entity.PushDataEntity;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class PushDataListener implements Response.Listener<PushDataEntity> {

	final ChangeCarInfoActivity activity;

	PushDataListener(ChangeCarInfoActivity activity) {
		super();
		this.activity = activity;
	}

	public void handlePushResult(PushDataEntity pushDataEntity) {
		int errFlag = pushDataEntity.getErrFlag();
		DebugLog.i("pushDataEntity:" + pushDataEntity);
		String errMsg = pushDataEntity.getErrMsg();
		if (AppConstants.successCode == errFlag) {
			activity.loadUserInfo();
		} else {
			ToastUtil.showShort(activity.context, errMsg);
			activity.dismissLoading();
		}
	}

	@Override
	public void onResponse(PushDataEntity response) {
		handlePushResult(response);
	}

}
