/*
 * Turns the server reply to an add-safe-area request into user feedback. The string is parsed with
 * fastjson into NetworkRequestMsg. A success flag shows a toast and closes AddGeoFActivity, and
 * any other flag shows a failure toast.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.geofence.NetworkRequestMsg;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * 添加安全区域返回监听
 */
class AddGeoFListener implements Response.Listener<String> {

    final AddGeoFActivity activity;

    AddGeoFListener(AddGeoFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String responseString) {
        NetworkRequestMsg messageEntity = JSON.parseObject(responseString,
                NetworkRequestMsg.class);

        // A reply that parses to null shows nothing and leaves the activity open.
        if (messageEntity != null) {
            int errFlag = messageEntity.getErrFlag();
            // 添加成功
            if (AppConstants.flagOn == errFlag) {
                ToastUtil.showShort(activity.context, "安全区域添加成功，现在去体验吧!");
                activity.finish();
            } else {
                ToastUtil.showShort(activity.context, "添加安全区域失败");
            }
        }
    }

}
