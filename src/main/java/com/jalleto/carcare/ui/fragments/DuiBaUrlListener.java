/*
 * Parses a JSON reply into a DuiBaUrlEntiry. When its error flag equals AppConstants.flagOn, it
 * asks the reward fragment to open the credit page at the returned URL; every other outcome ends
 * silently.
 */
package com.jalleto.carcare.ui.fragments;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.duiba.DuiBaUrlEntiry;
import com.jalleto.carcare.tools.DebugLog;

/**
 * 兑吧链接响应监听
 * 
 */
class DuiBaUrlListener implements Response.Listener<String> {

    final RewardNewFragment fragment;

    DuiBaUrlListener(RewardNewFragment rewardFragmentNew) {
        this.fragment = rewardFragmentNew;
    }

    @Override
    public void onResponse(String json) {
        handleDuiBaUrl(json);
    }

    public void handleDuiBaUrl(String json) {
        DebugLog.i("RewardFragment---" + json);
        // Loading is dismissed first, so the indicator goes away even when the body is null,
        // parses to null or carries a failure flag.
        fragment.dismissLoading();
        if (json != null) {
            DuiBaUrlEntiry duiBaUrlEntiry = JSON.parseObject(json,
                    DuiBaUrlEntiry.class);
            if (duiBaUrlEntiry != null) {
                int flag = duiBaUrlEntiry.getErrFlag();
                if (AppConstants.flagOn == flag) {
                    fragment.openCredit(duiBaUrlEntiry.getUrl());
                }
            }
        }
    }

}
