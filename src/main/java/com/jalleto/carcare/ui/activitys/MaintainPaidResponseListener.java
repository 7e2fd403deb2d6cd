/*
 * Handles the response to a MaintainPaidAcitity request by showing the server message in a toast
 * and then moving the user to MyOrderActivity.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.entity.ResponseEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class MaintainPaidResponseListener implements Response.Listener<String> {
    final MaintainPaidAcitity activity;

    MaintainPaidResponseListener(MaintainPaidAcitity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        DebugLog.i("MaintainPaidAcitity---"+response);
        ResponseEntity res=  JSON.parseObject(response, ResponseEntity.class);
        // The toast is skipped on a null parse, but the navigation below still runs.
        if(res!=null){
            ToastUtil.showShort(activity.context, res.getMessage());
        }
        // This runs whatever the response says, so MyOrderActivity opens and this page finishes on
        // both success and failure codes.
        Intent intent = new Intent(activity.context, MyOrderActivity.class);
        activity.context.startActivity(intent);
        activity.finish();
    }

}
