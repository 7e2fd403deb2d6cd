/*
 * Applies a reward list response to GetRewardActivity. On a success flag it replaces rewardItems
 * with the server's info list and refreshes the adapter. Otherwise it toasts the server's message
 * and leaves the items as they were.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

import com.android.volley.Response;
import com.jalleto.carcare.R;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.RewardJFBEndtity;
import com.jalleto.carcare.entity.RewardJFBInfoEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

import java.util.LinkedList;

class GetRewardResponseListener implements Response.Listener<RewardJFBEndtity> {
    final GetRewardActivity activity;

    GetRewardResponseListener(GetRewardActivity activity) {
        this.activity = activity;
    }

    public void handleRewardResponse(RewardJFBEndtity result) {
        DebugLog.i(" rewardJFBEndtity:" + result);
        int errFlag = result.getErrFlag();
        String errMsg = result.getErrMsg();
        if (AppConstants.flagOn == errFlag) {
            LinkedList<RewardJFBInfoEntity> infoList = result.getInfo_list();
            // An empty list clears the items and hides the title text after loading not_data_note
            // into it. A non-empty list shows timeout_note and copies every entry in.
            if (infoList.size() == 0) {
                this.activity.titleText.setText(R.string.not_data_note);
                this.activity.titleText.setVisibility(View.GONE);
                this.activity.rewardItems.clear();
                this.activity.rewardAdapter.notifyDataSetChanged();
            } else {
                this.activity.titleText.setText(R.string.timeout_note);
                this.activity.titleText.setVisibility(View.VISIBLE);
                this.activity.rewardItems.clear();
                this.activity.rewardItems.addAll(infoList);
                this.activity.rewardAdapter.notifyDataSetChanged();
            }
            // Visibility follows the item count. For example, 3 items show the list and hide the
            // no-data layout, while 0 items do the reverse.
            if (this.activity.rewardItems.size() > 0) {
                this.activity.rewardList.setVisibility(View.VISIBLE);
                this.activity.noDataLayout.setVisibility(View.GONE);
            } else {
                this.activity.noDataLayout.setVisibility(View.VISIBLE);
                this.activity.rewardList.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showShort(this.activity, errMsg);
        }
        // Called on every path, after either branch, including the error-flag one.
        this.activity.rewardList.k();
    }

    public void onResponse(RewardJFBEndtity result) {
        handleRewardResponse(result);
    }
}
