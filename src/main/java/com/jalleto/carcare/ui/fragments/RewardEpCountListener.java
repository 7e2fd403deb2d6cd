/*
 * Applies a score-count reply to the reward fragment. On success the entity is merged into the
 * shared EPCountHolder singleton and three labels are set from its scores; otherwise errMsg is
 * shown in a toast.
 */
package com.jalleto.carcare.ui.fragments;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.EPCountEntity;
import com.jalleto.carcare.session.EPCountHolder;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;

class RewardEpCountListener implements Response.Listener<EPCountEntity> {

    final RewardFragment fragment;

    RewardEpCountListener(RewardFragment rewardFragment) {
        this.fragment = rewardFragment;
    }

    @Override
    public void onResponse(EPCountEntity me) {
        handleEpCount(me);

    }

    public void handleEpCount(EPCountEntity epCountEntity) {
        DebugLog.i(" epCountEntity:" + epCountEntity);
        int flag = epCountEntity.getErrFlag();
        String desc = epCountEntity.getErrMsg();
        if (AppConstants.flagOn == flag) {
            EPCountHolder.getInstance().mergeCountEntity(epCountEntity);
            int earnNum = epCountEntity.getTOTAL_SCORE();
            int payNum = epCountEntity.getCURR_SCORE();
            DebugLog.i(epCountEntity.toString());

            // Labels come from two fields: remain = CURR_SCORE, earn = TOTAL_SCORE, and pay =
            // TOTAL_SCORE minus CURR_SCORE. For a total of 1500 and a current score of 400, the
            // labels get 400, 1500 and 1100, each passed through StringUtil.addComma.
            fragment.remainNumView.setText(StringUtil
                    .addComma(String.valueOf(payNum)));
            fragment.earnNumView.setText(StringUtil.addComma(String
                    .valueOf(earnNum)));
            fragment.payNumView.setText(StringUtil.addComma(String
                    .valueOf(earnNum - payNum)));

        } else {
            ToastUtil.showShort(fragment.mainActivity, desc);
        }
    }

}
