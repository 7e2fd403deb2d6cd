/*
 * Handles the login reply. When errFlag equals AppConstants.flagOn and infolist holds a non-null
 * user, it hides the loading indicator, copies the user into UserSession and opens
 * OBDInsertActivity; every other outcome hides the loading indicator and shows a long toast.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.entity.UserInfoEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class LoginListener implements Response.Listener<UserInfoEntity> {

	final CarStyleRootActivity activity;

	LoginListener(CarStyleRootActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleLoginResult(UserInfoEntity entity) {
		int errFlag = entity.getErrFlag();
		DebugLog.i(" errFlag: " + errFlag);
		String errMsg = entity.getErrMsg();
		if (AppConstants.flagOn == errFlag) {
			UserEntity userEntity = entity.getInfolist();
			if (null != userEntity) {
				activity.dismissLoading();
				UserSession.getInstance().copyUser(userEntity);
				Intent intent = new Intent(activity.context,
						OBDInsertActivity.class);
				// The activity's loginType is passed on under the key login_type; this method does
				// not finish the current screen.
				intent.putExtra("login_type", activity.loginType);
				activity.startActivity(intent);
			} else {
				activity.dismissLoading();
				ToastUtil.showLong(activity.context, "提交失败");
			}
			DebugLog.i(" mUserEntity:" + activity.user.toString());
		} else {
			activity.dismissLoading();
			ToastUtil.showLong(activity.context, errMsg);
		}
	}

	@Override
	public void onResponse(UserInfoEntity response) {
		handleLoginResult(response);
	}

}
