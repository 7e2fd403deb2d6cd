/*
 * Handles the save reply by parsing the JSON into a LogEntity. When the code equals flagOff, it
 * toasts the message and builds an AddressEnriry from the name, mobile and detail address captured
 * when the listener was built. It returns that entity under the extra enriry with RESULT_OK and
 * finishes the activity.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.bopaiaddress.AddressEnriry;
import com.jalleto.carcare.entity.bopaiaddress.LogEntity;
import com.jalleto.carcare.tools.ToastUtil;

class ShipAddressSaveResponseListener implements Response.Listener {

    @Override
    public void onResponse(Object response) {
        handleSaveResponse((String) response);
    }

    public void handleSaveResponse(String response) {
        LogEntity logEntity = JSON.parseObject(response, LogEntity.class);
        // A null parse result, or any other code, does nothing and shows no toast, whereas the
        // submit listener toasts the message on failure.
        if (logEntity != null && logEntity.getCode() == AppConstants.flagOff) {
            ToastUtil.showShort(activity.context, logEntity.getMessage());

            // The returned entity carries only these three fields; nothing from the reply, such as
            // an id, is copied into it.
            AddressEnriry enriry = new AddressEnriry();
            enriry.setName(name);
            enriry.setMobile(mobile);
            enriry.setDetailAddr(detailAddr);
            Intent data = new Intent();
            data.putExtra("enriry", enriry);
            activity.setResult(Activity.RESULT_OK,data);
            activity.finish();
        }
    }
    final ShipAddressActivity activity;
    final String name;
    final String mobile;
    final String detailAddr;

    ShipAddressSaveResponseListener(ShipAddressActivity activity, String name, String mobile, String
            detailAddr) {
        this.activity = activity;

        this.name = name;
        this.mobile = mobile;
        this.detailAddr = detailAddr;
    }

}
