/*
 * Runs an Alipay payment for an order-info string, then passes the SDK's result string to the
 * order-confirm activity's handler.
 */
package com.jalleto.carcare.ui.activitys;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
    final OrderConfirmActivity2 activity;
    final String payOrderInfo;

    AlipayPayRunnable(OrderConfirmActivity2 activity, String str) {
        this.activity = activity;
        this.payOrderInfo = str;
    }

    public void run() {
        String result = new PayTask(this.activity).pay(this.payOrderInfo);
        Message msg = new Message();
        // The handler tells this message apart by what == 1 and reads the payment result from obj.
        msg.what = 1;
        msg.obj = result;
        this.activity.handler.sendMessage(msg);
    }
}
