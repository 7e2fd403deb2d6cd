/*
 * Reacts to payment messages for one OrderConfirmActivity2 screen. It reads that screen's entered
 * name, phone and address, its cityId, its balance text and its orderNo. Success and failure both
 * close the screen, while a pending result keeps it open.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.entity.bopaimydata.UserInfoAddress;
import com.jalleto.carcare.pay.PayResult;

/**
 * Turns pay results (what 1) into UI actions and navigation. What 2 only toasts its object, and
 * other codes are ignored.
 */
class OrderConfirmPayResultHandler extends Handler {
    final OrderConfirmActivity2 activity;

    OrderConfirmPayResultHandler(OrderConfirmActivity2 activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // msg.obj must be the raw result string; any other type fails this cast.
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only "9000" counts as success. The entered name, phone and address are cached
                // with cityId under "userAddress" before the pay-success screen opens.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(this.activity, "支付成功", Toast.LENGTH_SHORT).show();
                    String name = this.activity.userName.getText().toString();
                    String phone = this.activity.userPhone.getText().toString();
                    String address = this.activity.userAddress.getText().toString();
                    UserInfoAddress userInfoAddress = new UserInfoAddress(name, phone, address, this.activity.cityId);
                    MainApp.getInstance().getCache().put("userAddress", userInfoAddress);
                    Intent intent = new Intent(this.activity.context, MaintainPaySuccessActivity.class);
                    // The price passed on is the text of balanceMoney as displayed, not a number.
                    intent.putExtra("price", this.activity.balanceMoney.getText().toString());
                    intent.putExtra("orderNo", this.activity.orderNo);
                    this.activity.startActivity(intent);
                    // Finishing after the next screen starts takes the order form off the back
                    // stack.
                    this.activity.finish();
                    return;
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // The 8000 status only shows a notice. The screen stays open and nothing is
                    // cached or started.
                    Toast.makeText(this.activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Every other status reaches this branch, including null, because
                    // TextUtils.equals(null, "9000") is false. The user is then sent to
                    // MyOrderActivity.
                    Toast.makeText(this.activity, "支付失败", Toast.LENGTH_SHORT).show();
                    this.activity.context.startActivity(new Intent(this.activity.context, MyOrderActivity.class));
                    this.activity.finish();
                    return;
                }
            case 2:
                // What 2 accepts any object and shows it through string concatenation, so a null
                // obj appears as "null".
                Toast.makeText(this.activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
