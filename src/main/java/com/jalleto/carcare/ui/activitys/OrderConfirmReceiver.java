/*
 * Listens for broadcasts whose action is OrderConfirmActivity2's class name. When the "id" extra
 * matches the tag stored on the userName view, it clears the shown name, phone and address and
 * swaps the address panel for the insert panel.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;

class OrderConfirmReceiver extends BroadcastReceiver {
    final OrderConfirmActivity2 activity;

    OrderConfirmReceiver(OrderConfirmActivity2 activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action fall through without effect.
        if (OrderConfirmActivity2.class.getName().equals(intent.getAction())) {
            String oriName = intent.getStringExtra("id");
            DebugLog.i("OrderConfirmActivity----" + oriName);
            // Only a non-empty id equal to userName's tag resets the form. A null or different id
            // leaves it unchanged, and a tag that is not a String would throw on the cast.
            if (!StringUtil.isNullOrEmpty(oriName) && oriName.equals((String) this.activity.userName.getTag())) {
                this.activity.userName.setText("");
                this.activity.userPhone.setText("");
                this.activity.userAddress.setText("");
                this.activity.addressRoot.setVisibility(View.GONE);
                this.activity.insertRoot.setVisibility(View.VISIBLE);
            }
        }
    }
}
