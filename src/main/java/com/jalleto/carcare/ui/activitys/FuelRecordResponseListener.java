/*
 * Parses the fuel record response string with fastjson into a FuelLogEntity. On a success flag it
 * posts only the entity's log list to the activity's handler. A null parse result is ignored.
 */
package com.jalleto.carcare.ui.activitys;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.fuel.FuelLogEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class FuelRecordResponseListener implements Response.Listener<String> {
    final FuelrecordActivity activity;

    FuelRecordResponseListener(FuelrecordActivity activity) {
        this.activity = activity;
    }

    public void handleFuelRecordResponse(String response) {
        DebugLog.i("FuelrecordActivity----" + response);
        FuelLogEntity fuelLog = JSON.parseObject(response, FuelLogEntity.class);
        if (fuelLog != null) {
            if (fuelLog.getErrFlag() == AppConstants.flagOn) {
                Message message = new Message();
                // The message's what is left at its default of 0, and obj carries the list rather
                // than the whole entity, so the handler must expect a list there.
                message.obj = fuelLog.getFuelLogList();
                this.activity.handler.sendMessage(message);
            } else {
                // With a non-flagOn flag, the loading dialog is closed, the server's error text is
                // toasted and nothing is sent to the handler.
                this.activity.dismissLoading();
                ToastUtil.showShort(this.activity.context, fuelLog.getErrMsg());
            }
        }
    }

    public void onResponse(String response) {
        handleFuelRecordResponse(response);
    }
}
