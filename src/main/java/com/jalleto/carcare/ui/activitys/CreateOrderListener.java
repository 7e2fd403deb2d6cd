/*
 * Handles the create-order response. It parses the response into CreateOrderNo. When the code
 * equals AppConstants.flagOff, it passes the returned info to the activity's onOrderCreated, along
 * with the order detail and balance text given to the constructor. Any other code is shown as a
 * toast of the server message.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.bopaiorder.CreateOrderNo;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class CreateOrderListener implements Response.Listener<String> {
    final OrderConfirmActivity2 activity;
    /**
     * Set when the request is built and handed on unchanged, so onOrderCreated gets the values as
     * they were when the order was sent.
     */
    final String orderDetail;
    final String balanceMoneyText;

    CreateOrderListener(OrderConfirmActivity2 activity, String orderDetail, String balanceMoneyText) {
        this.activity = activity;
        this.orderDetail = orderDetail;
        this.balanceMoneyText = balanceMoneyText;
    }

    @Override
    public void onResponse(String response) {
        parseCreateOrder(response);
    }

    public void parseCreateOrder(String request) {
        DebugLog.i("OrderConfirmActivity--" + request);
        CreateOrderNo result = JSON.parseObject(request, CreateOrderNo.class);
        // A null parse result is ignored and shows no feedback.
        if (result != null) {
            if (result.getCode() == AppConstants.flagOff) {
                this.activity.onOrderCreated(result.getInfo(), this.orderDetail, this.balanceMoneyText);
            } else {
                ToastUtil.showShort(this.activity.context, result.getMessage());
            }
        }
    }
}
