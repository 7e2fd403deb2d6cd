/*
 * Handles a failed reward history request: it dismisses loading, calls k() on the refresh list
 * when one exists, and toasts the error text from VolleyErrorHelper. These are the same closing
 * steps RewardDataListener takes on success.
 */
package com.jalleto.carcare.ui.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * 历史记录数据响应错误监听
 * 
 */
class RewardRequestErrorListener implements Response.ErrorListener {

    final RewardFragment fragment;

    RewardRequestErrorListener(RewardFragment rewardFragment) {
        this.fragment = rewardFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.dismissLoading();
        if (fragment.refreshList != null) {
            fragment.refreshList.k();
        }
        ToastUtil.showShort(fragment.context,
                VolleyErrorHelper.getErrorMessage(error, fragment.context));
    }
}
