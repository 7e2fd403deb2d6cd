/*
 * When the reward-detail request fails, hides the loading indicator and calls k() on the
 * pull-to-refresh list if one exists. It then toasts a message that VolleyErrorHelper builds from
 * the error.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class RewardErrorListener implements Response.ErrorListener {
    final RewardDetailActivity activity;

    RewardErrorListener(RewardDetailActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        this.activity.dismissLoading();
        if (this.activity.pullRefreshList != null) {
            this.activity.pullRefreshList.k();
        }
        ToastUtil.showShort(this.activity.context, VolleyErrorHelper.getErrorMessage(error, this.activity.context));
    }
}
