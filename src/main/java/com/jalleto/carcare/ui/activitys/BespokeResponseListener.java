package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.bopaiyytime.MaintainBespoke;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * Handles the bespoke-time response. serviceAddress is forwarded to the time dialog along with the
 * activity's cityId and serviceId.
 */
class BespokeResponseListener implements Response.Listener<String> {
    final OrderConfirmActivity2 activity;
    final String serviceAddress;

    BespokeResponseListener(OrderConfirmActivity2 activity, String serviceAddress) {
        this.activity = activity;
        this.serviceAddress = serviceAddress;
    }

    @Override
    public void onResponse(String response) {
        parseBespoke(response);
    }

    public void parseBespoke(String request) {
        MaintainBespoke rev = JSON.parseObject(request, MaintainBespoke.class);
        DebugLog.i("OrderConfirmActivity----" + request);
        if (rev != null) {
            if (rev.getCode() == AppConstants.flagOff) {
                // Progress is hidden on both code branches and on a null parse.
                this.activity.dismissLoading();
                this.activity.showTimeDialogFor(rev.getInfo(), this.serviceAddress, this.activity.cityId, this.activity.serviceId);
                return;
            }
            this.activity.dismissLoading();
            // The server message gets a suffix asking the user to choose the address again.
            ToastUtil.showShort(this.activity.context, rev.getMessage() + "请重新选择地址");
        } else {
            this.activity.dismissLoading();
        }
    }
}
