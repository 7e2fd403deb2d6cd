/*
 * Handles the violation query response. A non-empty string is parsed with fastjson into
 * IllegaInfo, and on a success flag it is passed, with the ParameterMap captured at construction,
 * to showViolations.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.Illegal.IllegaInfo;
import com.jalleto.carcare.entity.Illegal.ParameterMap;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;

class IllegaInfoResponseListener implements Response.Listener<String> {
    final IllegaDetailsActivity activity;
    final ParameterMap map;

    IllegaInfoResponseListener(IllegaDetailsActivity activity, ParameterMap map) {
        this.activity = activity;
        this.map = map;
    }

    public void handleIllegaInfoResponse(String response) {
        DebugLog.i("IllegaDetailsActivity" + response);
        if (!StringUtil.isNullOrEmpty(response)) {
            IllegaInfo illegaInfo = JSON.parseObject(response, IllegaInfo.class);
            if (illegaInfo != null) {
                // Any other flag toasts the server's error text. An empty response or a null parse
                // result shows nothing and only reaches the final dismissal.
                if (illegaInfo.getErrFlag() == AppConstants.flagOn) {
                    this.activity.showViolations(illegaInfo, this.map);
                    this.activity.dismissLoading();
                } else {
                    this.activity.dismissLoading();
                    ToastUtil.showShort(this.activity.context, illegaInfo.getErrMsg());
                }
            }
        }
        // Runs on every path, so dismissLoading can be called twice and must tolerate repeat
        // calls.
        this.activity.dismissLoading();
    }

    public void onResponse(String response) {
        handleIllegaInfoResponse(response);
    }
}
