/*
 * Reports a failed request of the new reward fragment. The loading indicator is dismissed first,
 * then a short toast shows the message VolleyErrorHelper builds from the error.
 */
package com.jalleto.carcare.ui.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * 请求错误监听
 * 
 */
class RewardNewErrorListener implements Response.ErrorListener {

    final RewardNewFragment fragment;

    RewardNewErrorListener(RewardNewFragment rewardFragmentNew) {
        this.fragment = rewardFragmentNew;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.dismissLoading();
        ToastUtil.showShort(fragment.context,
                VolleyErrorHelper.getErrorMessage(error, fragment.context));
    }
}
