package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.Illegal.IllegaPay;
import com.jalleto.carcare.tools.DebugLog;

/**
 * Stores the payment link from the pay request on the activity; nothing on screen changes.
 */
class IllegaPayResponseListener implements Response.Listener<String> {
    final IllegaDetailsActivity activity;

    IllegaPayResponseListener(IllegaDetailsActivity paramIllegaDetailsActivity) {
        this.activity = paramIllegaDetailsActivity;
    }

    public void handleIllegaPayResponse(String paramString) {
        DebugLog.i("IllegaDetailsActivity-----" + paramString);
        if (paramString != null) {
            IllegaPay localIllegaPay = (IllegaPay) JSON.parseObject(paramString, IllegaPay.class);
            // A null body, a null parse result or a non-flagOn flag leaves payUrl unchanged.
            if ((localIllegaPay != null) && (localIllegaPay.getErrFlag() == AppConstants.flagOn)) {
                this.activity.payUrl = localIllegaPay.getLink();
            }
        }
    }

    public void onResponse(String paramStirng) {
        handleIllegaPayResponse(paramStirng);
    }
}
