/*
 * Runnable that runs the PayTask call with the stored payInfo and posts the result string to
 * activity.handler as Message what 1.
 */
package com.jalleto.carcare.ui.activitys;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 支付线程Runable
 * 
 */
class PayTaskRunnable implements Runnable {
    final MaintainPaidAcitity activity;
    final String payInfo;

    PayTaskRunnable(MaintainPaidAcitity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payInfo);

        // Posting through the handler delivers the result on the handler's looper thread instead
        // of the thread running this Runnable.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
