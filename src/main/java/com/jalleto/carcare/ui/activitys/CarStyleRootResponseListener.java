/*
 * Handles the reply to a vehicle info submission from CarStyleRootActivity. On the success code it
 * asks the activity to reload the user's info, but only when both the user id string and the
 * session token are non-empty; on any other code it toasts the server message. The loading
 * indicator is dismissed in both branches.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.CommonResponseEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;

class CarStyleRootResponseListener implements Response.Listener<CommonResponseEntity>{
    final CarStyleRootActivity activity;

    CarStyleRootResponseListener(CarStyleRootActivity activity){
        this.activity = activity;
    }

    public void handleCommonResponse(CommonResponseEntity commonResponseEntity) {
        int errFlag = commonResponseEntity.getErrFlag();
        DebugLog.i("commonResponseEntity:" + commonResponseEntity);
        String errMsg = commonResponseEntity.getErrMsg();
        if (AppConstants.successCode == errFlag) {
            // 提交完信息后重新加载信息
            String userId = String.valueOf(activity.user.getUSERID());
            String session = UserSession.getInstance().getUserId().getSession();

            DebugLog.i("userId:" + userId + ", session:" + session);
            // When either value is missing, the reload is skipped with no message; only the
            // loading indicator closes.
            if (!StringUtil.isNullOrEmpty(userId) && !StringUtil.isNullOrEmpty(session)) {
                activity.loadUserInfo();
            }

            activity.dismissLoading();

        } else {
            activity.dismissLoading();
            ToastUtil.showShort(activity.context, errMsg);
        }
    }

    @Override
    public void onResponse(CommonResponseEntity response) {
        handleCommonResponse(response);
    }
}
