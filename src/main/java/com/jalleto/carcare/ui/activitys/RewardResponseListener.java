/*
 * Parses one page of reward records and appends it to the reward detail list. requestDate is the
 * month string the page was requested with, and an empty value marks a pull-down refresh. On
 * success, buildItems turns each date group from the TreeMap into list items, and currentMonth is
 * moved to the month of the entries read. Every parsed response calls k() on the list when it
 * exists and dismisses loading.
 */
package com.jalleto.carcare.ui.activitys;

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

class RewardResponseListener implements Response.Listener<String> {
    final RewardDetailActivity activity;
    /**
     * Only used to choose the empty-page toast: "" gives a refresh-finished message, and anything
     * else gives a no-more-data message.
     */
    final String requestDate;

    RewardResponseListener(RewardDetailActivity activity, String requestDate) {
        this.activity = activity;
        this.requestDate = requestDate;
    }

    public void onResponse(String response) {
        parseRewards(response);
    }

    public void parseRewards(String response) {
        RewardsEntity rewardEntity = JSON.parseObject(response, RewardsEntity.class);
        if (rewardEntity != null) {
            DebugLog.i(" rewardEntity:" + rewardEntity);
            int errFlag = rewardEntity.getErrFlag();
            String errMsg = rewardEntity.getErrMsg();
            if (AppConstants.flagOn == errFlag) {
                // TreeMap iterates keys in ascending order, so groups are appended in key order
                // and currentMonth ends at the last group's month.
                TreeMap<String, ArrayList<RewardDataEntity>> treeMap = rewardEntity.getInfolist();
                // An empty page only toasts. It still falls through to the list cleanup, the
                // empty-view update and dismissLoading.
                if (treeMap == null || treeMap.isEmpty()) {
                    if ("".equals(this.requestDate)) {
                        ToastUtil.showShort(this.activity.context, "完成刷新！");
                    } else {
                        ToastUtil.showShort(this.activity.context, "没有更多了！");
                    }
                } else {
                    for (Map.Entry<String, ArrayList<RewardDataEntity>> entry : treeMap.entrySet()) {
                        // The first seven characters of a key shaped like yyyy-MM-dd give yyyy-MM,
                        // and currentMonth is then stored as yyyy-MM-01. A key shorter than seven
                        // characters would throw StringIndexOutOfBoundsException.
                        String month = entry.getKey().substring(0, 7);
                        if (!this.activity.currentMonth.equals(entry.getKey().substring(0, 7))) {
                            this.activity.currentMonth = month + "-01";
                        }
                        // Items are appended, not replaced, so a refresh relies on the caller
                        // clearing items before the request.
                        this.activity.items.addAll(this.activity.buildItems(month, entry.getValue()));
                    }
                    this.activity.adapter.notifyDataSetChanged();
                }
                if (this.activity.pullRefreshList != null) {
                    this.activity.pullRefreshList.k();
                }
                DebugLog.i("rewardList: " + this.activity.items.size());
                // The no-data view follows the total item count, not this page, so an empty later
                // page keeps earlier rows visible.
                if (this.activity.items.size() > 0) {
                    this.activity.noDataLayout.setVisibility(View.GONE);
                } else {
                    this.activity.noDataLayout.setVisibility(View.VISIBLE);
                }
                this.activity.dismissLoading();
            } else {
                // With an error flag, the list and loading indicator are reset first and then the
                // server message is toasted. items and the no-data view are left as they were.
                if (this.activity.pullRefreshList != null) {
                    this.activity.pullRefreshList.k();
                }
                this.activity.dismissLoading();
                ToastUtil.showShort(this.activity.context, errMsg);
            }
        }
    }
}
