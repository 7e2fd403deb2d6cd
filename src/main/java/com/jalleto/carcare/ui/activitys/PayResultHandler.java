/*
 * Handler that reacts to pay results posted to MaintainPaidAcitity. Message what 1 carries the raw
 * result string that PayTaskRunnable sends. That string is wrapped in PayResult, and its status
 * picks one of three paths: open MaintainPaySuccessActivity, show a waiting notice, or return to
 * MyOrderActivity. Message what 2 only shows its object in a toast.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 支付消息Handler
 */
class PayResultHandler extends Handler {
    final MaintainPaidAcitity activity;

    PayResultHandler(MaintainPaidAcitity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // msg.obj must be the String result, because the cast fails for any other type.
            case 1: {
                com.jalleto.carcare.pay.PayResult resu = new com.jalleto.carcare.pay.PayResult(
                        (String) msg.obj);
                // The return value is not kept. Only the status read next decides the branch.
                resu.getResult();
                String resultStatus = resu.getResultStatus();

                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    
                    // Price and order number are read from the activity's text views when the
                    // result arrives, so they reflect whatever those views show at that moment.
                    Intent intent=new Intent(activity.context, MaintainPaySuccessActivity.class);
                    intent.putExtra("price", activity.balanceMoneyText.getText().toString());
                    intent.putExtra("orderNo", activity.orderNoText.getText().toString());
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // “8000”代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        // Only a toast is shown here. The page stays open and nothing navigates
                        // for this status.
                        Toast.makeText(activity, "支付结果确认中",
                                Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT)
                                .show();
                        
                        // Any status other than the two checked ones leads back to the order list
                        // and closes this page, including a null status, since TextUtils.equals
                        // returns false for it.
                        Intent intent = new Intent(activity.context, MyOrderActivity.class);
                        activity.context.startActivity(intent);
                        activity.finish();
                    }
                }
                break;
            }
            // Shows msg.obj as text appended to a fixed prefix, and makes no navigation or state
            // change.
            case 2: {
                Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
                        .show();
                break;
            }
            default:
                break;
        }
    }
}
