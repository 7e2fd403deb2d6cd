/*
 * Handles a pay-check response for MaintainPaidAcitity. It logs the raw body, parses it into a
 * ResponseEntity and forwards it to handlePayResponse on success.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.ResponseEntity;
import com.jalleto.carcare.tools.DebugLog;

class MaintainPaidCheckResponseListener implements Response.Listener<String> {
    final MaintainPaidAcitity activity;

    MaintainPaidCheckResponseListener(MaintainPaidAcitity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        DebugLog.i("MaintainPaidAcitity----" + response);

        ResponseEntity res = JSON.parseObject(response, ResponseEntity.class);
        // Success is errCode equal to AppConstants.flagOff. Other codes are dropped without any
        // message to the user.
        if(res.getErrCode()==AppConstants.flagOff){
            activity.handlePayResponse(res);
        }
    }

}
