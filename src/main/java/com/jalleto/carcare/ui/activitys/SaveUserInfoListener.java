/*
 * Handles the reply to saving user info from ChangeCarInfoActivity. When errFlag equals
 * AppConstants.flagOn and infolist holds a non-null user, it copies that user into UserSession,
 * shows a long toast and finishes the screen; both failure cases hide the loading indicator and
 * show the same fixed long toast.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.entity.UserInfoEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class SaveUserInfoListener implements Response.Listener<UserInfoEntity> {

	final ChangeCarInfoActivity activity;

	SaveUserInfoListener(ChangeCarInfoActivity activity) {
		this.activity = activity;
	}

	public void handleSaveResult(UserInfoEntity entity) {
		int errFlag = entity.getErrFlag();
		DebugLog.i(" userInfoEntity: " + entity);
		String errMsg = entity.getErrMsg();
		if (AppConstants.flagOn == errFlag) {
			UserEntity userEntityTemp = entity.getInfolist();
			if (userEntityTemp != null) {
				// copyUser runs before finish, so the session already holds the saved values when
				// the screen closes.
				UserSession.getInstance().copyUser(userEntityTemp);
				ToastUtil.showLong(activity.context, "保存成功");
				DebugLog.i(" userEntityTemp:" + userEntityTemp);
				// The success path calls finish() without calling dismissLoading() first.
				activity.finish();
			} else {
				activity.dismissLoading();
				ToastUtil.showLong(activity.context, "保存失败");
			}
			DebugLog.i(" mUserEntity:" + activity.user.toString());
		} else {
			activity.dismissLoading();
			ToastUtil.showLong(activity.context, "保存失败");
		}
	}

	@Override
	public void onResponse(UserInfoEntity response) {
		handleSaveResult(response);
	}

}
