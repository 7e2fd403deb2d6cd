/*
 * Handles a price check response for MaintainServiceActivity. It logs the body with the page name
 * and request tag, parses a CheckPrice, and either saves it through saveCheckMoney or shows the
 * server message in a toast.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.bopaigetmoney.CheckPrice;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class MaintainServicePriceResponseListener implements Response.Listener<String> {
    final MaintainServiceActivity activity;
    /**
     * Used only in the log line, to tell apart the responses of separate price requests.
     */
    final String requestTag;

    MaintainServicePriceResponseListener(MaintainServiceActivity activity,
            String requestTag) {
        this.activity = activity;
        this.requestTag = requestTag;
    }

    @Override
    public void onResponse(String response) {

        DebugLog.i(activity.pageName + "---" + response+"----"+requestTag);

        CheckPrice checkPrice = JSON.parseObject(response, CheckPrice.class);

        if (checkPrice != null) {
            // Success is code AppConstants.flagOff. A null parse skips both branches and does
            // nothing.
            if (checkPrice.getCode() == AppConstants.flagOff) {
                activity.saveCheckMoney(checkPrice);
            } else {
                ToastUtil.showShort(activity.context, checkPrice.getMessage());
            }
        }
    }
}
