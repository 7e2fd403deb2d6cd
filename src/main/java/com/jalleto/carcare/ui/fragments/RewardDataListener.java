/*
 * Fills the reward history list from a JSON reply. Each key's entries in a successful reply are
 * turned into rows by fragment.buildItems and appended to fragment.items. fragment.currentMonth is
 * also moved to each key's month; RewardRefreshListener later passes it to loadMonthData.
 * Afterwards the empty-state view and loading indicator are updated.
 */
package com.jalleto.carcare.ui.fragments;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.RewardDataEntity;
import com.jalleto.carcare.entity.RewardsEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * 历史记录数据响应监听
 * 
 */
class RewardDataListener implements Response.Listener<String> {

    final RewardFragment fragment;
    /**
     * Argument given by the request's creator; it is only compared with "" to choose the toast
     * shown when a reply has no entries.
     */
    final String loadType;

    RewardDataListener(RewardFragment rewardFragment, String loadType) {
        this.fragment = rewardFragment;
        this.loadType = loadType;
    }

    @Override
    public void onResponse(String json) {
        handleRewardData(json);

    }

    /**
     * A null parse result leaves the list, refresh widget and loading indicator untouched.
     */
    public void handleRewardData(String json) {
        RewardsEntity rewardEntity = JSON.parseObject(json, RewardsEntity.class);
        if (rewardEntity != null) {
            DebugLog.i(" rewardEntity:" + rewardEntity);
            int flag = rewardEntity.getErrFlag();
            String desc = rewardEntity.getErrMsg();
            if (AppConstants.flagOn == flag) {
                TreeMap<String, ArrayList<RewardDataEntity>> infoMap = rewardEntity
                        .getInfolist();

                if (infoMap != null && !infoMap.isEmpty()) {
                    // TreeMap yields keys in ascending string order, so rows are appended in that
                    // order and the last key processed is the last to set currentMonth.
                    for (Map.Entry<String, ArrayList<RewardDataEntity>> entry : infoMap
                            .entrySet()) {

                        // Keys need at least seven characters or substring throws, and those seven
                        // form the month label P. When currentMonth differs from P, it becomes P +
                        // "-01", a ten-character value, so a later key with the same P still
                        // differs and rewrites it.
                        String lastDayOfMonth = entry.getKey().substring(0, 7);
                        // lastDayOfMonth --> current month
                        if (!fragment.currentMonth.equals(entry.getKey()
                                .substring(0, 7))) {
                            fragment.currentMonth = lastDayOfMonth + "-01";
                        }
                        ArrayList item = fragment.buildItems(
                                lastDayOfMonth, entry.getValue());
                        fragment.items.addAll(item);
                    }

                    fragment.adapter.notifyDataSetChanged();

                } else {

                    if ("".equals(loadType)) {
                        ToastUtil
                                .showShort(fragment.mainActivity, "");

                    } else {
                        ToastUtil.showShort(fragment.mainActivity, "\u6ca1\u6709\u66f4\u591a\u4e86\uff01");
                    }

                }

                if (fragment.refreshList != null) {
                    fragment.refreshList.k();
                }

                DebugLog.i("rewardList: " + fragment.items.size());
                // Visibility follows the accumulated fragment.items, so a reply with no entries
                // keeps the rows of earlier pages showing.
                if (fragment.items.size() > 0) {
                    fragment.noDataRoot.setVisibility(View.GONE);
                } else {
                    fragment.noDataRoot.setVisibility(View.VISIBLE);
                }
                fragment.dismissLoading();
            } else {
                fragment.dismissLoading();
                ToastUtil.showShort(fragment.mainActivity, desc);
            }
        }
    }
}
