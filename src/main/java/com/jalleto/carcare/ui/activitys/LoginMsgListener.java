/*
 * Handles the reply to a LoginActivity request that returns only a status message. The string is
 * parsed into NetworkRequestMsg, and the loading indicator is dismissed on every path. The
 * server's errMsg is then shown as a toast, with a contact-the-administrator hint added when the
 * flag is not AppConstants.flagOn.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.geofence.NetworkRequestMsg;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class LoginMsgListener implements Response.Listener<String> {


    final LoginActivity activity;

    LoginMsgListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String responseString) {
        NetworkRequestMsg messageEntity = JSON.parseObject(responseString,
                NetworkRequestMsg.class);
        // Logs the parsed entity before any branch; string concatenation prints "null" when
        // parsing yielded nothing.
        DebugLog.i("spktel" + messageEntity);
        if (messageEntity != null) {

            activity.dismissLoading();
            if (messageEntity.getErrFlag() == AppConstants.flagOn) {

                ToastUtil.showShort(activity.context, messageEntity.getErrMsg());
            } else {
                ToastUtil.showShort(activity.context,
                        messageEntity.getErrMsg() + "请联系管理员");
            }
        } else {
            activity.dismissLoading();
            // no parsed message to show, only the contact hint
            ToastUtil.showShort(activity.context, "请联系管理员");
        }

    }




}
