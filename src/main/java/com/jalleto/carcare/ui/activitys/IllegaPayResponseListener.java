/*
 * Parses the pay-link response with fastjson and, on a success flag, stores its link in the
 * activity's payUrl. IllegaItemClickListener later forwards that value to IllegaNewInfoActivity.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.Illegal.IllegaPay;
import com.jalleto.carcare.tools.DebugLog;

class IllegaPayResponseListener implements Response.Listener<String> {
    final IllegaDetailsActivity activity;

    IllegaPayResponseListener(IllegaDetailsActivity activity) {
        this.activity = activity;
    }

    public void handleIllegaPayResponse(String response) {
        DebugLog.i("IllegaDetailsActivity-----" + response);
        if (response != null) {
            IllegaPay illegaPay = JSON.parseObject(response, IllegaPay.class);
            // A null response, a null parse result or any other flag leaves payUrl unchanged and
            // shows nothing.
            if ((illegaPay != null) && (illegaPay.getErrFlag() == AppConstants.flagOn)) {
                this.activity.payUrl = illegaPay.getLink();
            }
        }
    }

    public void onResponse(String response) {
        handleIllegaPayResponse(response);
    }
}
