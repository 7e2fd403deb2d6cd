/*
 * Handles the submit reply by parsing the JSON into a LogEntity. On code flagOff, it toasts the
 * message and returns an AddressEnriry, rebuilt from the constructor's name, mobile and detail
 * address, under the extra enriry with RESULT_OK, then finishes. On any other code it only toasts
 * the message.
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

class ShipAddressSubmitResponseListener implements Response.Listener {
    @Override
    public void onResponse(Object response) {
        handleSubmitResponse((String)response);
    }

    public void handleSubmitResponse(String response) {
        LogEntity logEntity = JSON.parseObject(response, LogEntity.class);
        // A null parse result ends here with no toast and no result.
        if (logEntity != null ) {
            if(logEntity.getCode() == AppConstants.flagOff){
                ToastUtil.showShort(activity.context, logEntity.getMessage());

                // The server reply supplies only the code and message; the address handed back is
                // built purely from the constructor values.
                AddressEnriry enriry = new AddressEnriry();
                enriry.setName(name);
                enriry.setMobile(mobile);
                enriry.setDetailAddr(detailAddr);
                Intent data = new Intent();
                data.putExtra("enriry",enriry);
                activity.setResult(Activity.RESULT_OK,data);
                activity.finish();
            }else{
                ToastUtil.showShort(activity.context, logEntity.getMessage());
            }

        }
    }
    final ShipAddressActivity activity;
    final String name;
    final String mobile;
    final String detailAddr;

    ShipAddressSubmitResponseListener(ShipAddressActivity activity, String name, String mobile, String
            detailAddr) {
        this.activity = activity;

        this.name = name;
        this.mobile = mobile;
        this.detailAddr = detailAddr;
    }
}
