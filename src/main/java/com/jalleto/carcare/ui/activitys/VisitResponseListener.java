/*
 * Logs the raw reply string of a visit request and parses it into a ResponseEntity with fastjson.
 * The reply object must be a String, or the cast in onResponse throws ClassCastException.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.entity.ResponseEntity;
import com.jalleto.carcare.tools.DebugLog;

class VisitResponseListener implements Response.Listener {

    final VisitMaintainActivity activity;

    VisitResponseListener(VisitMaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object t) {
        handleVisitResponse((String) t);
    }

    public void handleVisitResponse(String response) {
        DebugLog.i("VisitMaintainActivity----" + response);
        ResponseEntity responseEntity = JSON.parseObject(response, ResponseEntity.class);
        if (responseEntity != null) {
        }
    }

}
