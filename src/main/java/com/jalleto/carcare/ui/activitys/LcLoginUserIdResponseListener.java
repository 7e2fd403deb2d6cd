/*
 * First step of login: it parses the user-id reply into a UserIDEntity. On success it stores that
 * entity in the user session and asks the activity to fetch the user info using the returned id
 * and session token. On failure it closes the progress dialog and shows the server message.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.UserIDEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class LcLoginUserIdResponseListener implements Response.Listener<String> {
    final LcLoginActivity activity;

    LcLoginUserIdResponseListener(LcLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        handleLoginResponse(result);
    }

    public void handleLoginResponse(String response) {
        DebugLog.i("userIDEntity received");
        UserIDEntity userIDEntity = JSON.parseObject(response, UserIDEntity.class);
        int errFlag = userIDEntity.getErrFlag();
        String errMsg = userIDEntity.getErrMsg();
        // Success means errFlag equals AppConstants.flagOn; any other value takes the failure
        // branch.
        if (AppConstants.flagOn == errFlag) {
            // 获取个人信息
            UserSession.getInstance().setUserId(userIDEntity);
            String id = String.valueOf(userIDEntity.getUserid());
            String session = userIDEntity.getSession();
            // The progress dialog stays open on this path while the next request runs.
            activity.fetchUserInfo(id, session, 2);
        } else {
            activity.progressDialog.dismiss();
            ToastUtil.showShort(activity.context, errMsg);
        }
    }
}
