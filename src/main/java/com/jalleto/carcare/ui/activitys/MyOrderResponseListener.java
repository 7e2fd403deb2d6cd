/*
 * Handles the order list response by parsing a MaintainOrder. It passes the order info to
 * showOrders, or shows the server message in a toast when the code is not success.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.bopaiorder.MaintainOrder;
import com.jalleto.carcare.tools.ToastUtil;

class MyOrderResponseListener implements Response.Listener<String> {
    final MyOrderActivity activity;

    MyOrderResponseListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        MaintainOrder order = JSON.parseObject(response, MaintainOrder.class);
        // A null parse does nothing and shows no toast.
        if (order != null) {
            // Success is code AppConstants.flagOff.
            if (order.getCode() == AppConstants.flagOff) {
                activity.showOrders( order.getInfo());
            } else {
                // 获取订单失败
                ToastUtil.showShort(activity.context, order.getMessage());
            }
        }
    }

}
