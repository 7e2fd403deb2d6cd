/*
 * Handles a string reply for MaintainActivity. The string is logged and parsed into
 * ResponseEntity, and the server's errMsg is shown as a toast whatever its flag.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.entity.ResponseEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class MaintainResponseListener implements Response.Listener<String> {
    final MaintainActivity activity;

    MaintainResponseListener(MaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        DebugLog.i("MaintainActivity----" + response);
        ResponseEntity responseEntity = JSON.parseObject(response,
                ResponseEntity.class);
        if (responseEntity != null) {
            ToastUtil.showShort(activity.context, responseEntity.getErrMsg());
            // The data is reloaded after every parsed reply, success or not; a null parse skips
            // both the toast and the reload.
            activity.loadMaintainInfo();
        }


    }


}
