package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * Shows the Volley error as a toast and ends the pull-to-refresh. The order list is left unchanged.
 */
class MyOrderErrorListener implements Response.ErrorListener {
    final MyOrderActivity activity;

    MyOrderErrorListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 错误信息提示
        String errorMsg = VolleyErrorHelper.getErrorMessage(error,
                activity.context);
        ToastUtil.showShort(activity.context, errorMsg);
        activity.pullList.onRefreshComplete();
    }
}
