/*
 * Parses the time-occupy response into TimeOccupy. When its code equals AppConstants.flagOff, the
 * whole result goes to the activity's saveOccupyId. Any other code is shown as a toast of the
 * server message.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.bopaigetmoney.TimeOccupy;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class OrderConfirmTimeListener implements Response.Listener<String> {
    final OrderConfirmActivity2 activity;

    OrderConfirmTimeListener(OrderConfirmActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        parseOccupy(response);
    }

    public void parseOccupy(String request) {
        DebugLog.i("OrderConfirmActivityPQ---" + request);
        TimeOccupy result = JSON.parseObject(request, TimeOccupy.class);
        // A null parse result does nothing. No loading indicator is touched on any branch here.
        if (result != null) {
            if (result.getCode() == AppConstants.flagOff) {
                this.activity.saveOccupyId(result);
            } else {
                ToastUtil.showShort(this.activity.context, result.getMessage());
            }
        }
    }
}
