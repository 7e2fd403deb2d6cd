/*
 * Handles a reply for MaintainActivity. The raw string is logged and parsed into MaintainCarJudge.
 * On AppConstants.flagOn its info goes to showJudgeEntity, and any other flag shows the server's
 * errMsg as a toast.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.bopaicity.MaintainCarJudge;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class MaintainJudgeListener implements Response.Listener<String> {
    final MaintainActivity activity;

    MaintainJudgeListener(MaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        DebugLog.i("MaintainActivity---" + response);
        MaintainCarJudge maintainCarJudge = JSON.parseObject(response,
                MaintainCarJudge.class);
        // Success is judged by errFlag against flagOn, not code against flagOff as in the 4S and
        // car list replies; a null parse shows nothing.
        if (maintainCarJudge != null) {
            if (maintainCarJudge.getErrFlag() == AppConstants.flagOn) {

                activity.showJudgeEntity(maintainCarJudge.getInfo());
            } else {
                ToastUtil.showShort(activity.context, maintainCarJudge.getErrMsg());
            }
        }
    }


}
