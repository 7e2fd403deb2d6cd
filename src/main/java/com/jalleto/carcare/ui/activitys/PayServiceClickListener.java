/*
 * Click handler that opens the payment info screen, passing the activity's payUrl as the "payurl"
 * extra.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class PayServiceClickListener implements View.OnClickListener {
    final IllegaNewInfoActivity activity;

    PayServiceClickListener(IllegaNewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With a null payUrl the click does nothing, and no analytics event is recorded.
        if (activity.payUrl != null) {
            MobclickAgent.onEvent(activity.context, "ICZ_CheckCarTraffic_PayService");
            Intent intent = new Intent();
            intent.setClass(activity.context, IllegaInfoActivity.class);
            intent.putExtra("payurl", activity.payUrl);
            activity.startActivity(intent);
        }
    }
}
