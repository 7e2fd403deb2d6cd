/*
 * Parses the car-judge reply string with fastjson. On a success flag it hands the reply's info to
 * the activity; otherwise it toasts the server's error message.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.bopaicity.MaintainCarJudge;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class MaintainCarJudgeListener implements Response.Listener {

    final VisitMaintainActivity activity;

    MaintainCarJudgeListener(VisitMaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object t) {
        handleCarJudgeResponse((String) t);
    }

    public void handleCarJudgeResponse(String response) {
        DebugLog.i("VisitMaintainActivity---" + response);
        // Malformed JSON throws from parseObject, while a reply that parses to null is dropped
        // with no message.
        MaintainCarJudge maintainCarJudge = JSON.parseObject(response, MaintainCarJudge.class);
        if (maintainCarJudge != null) {
            if (maintainCarJudge.getErrFlag() == AppConstants.flagOn) {
                // applyCarInfo receives only the info part of the reply; errFlag and errMsg are
                // not passed on.
                activity.applyCarInfo(maintainCarJudge.getInfo());
            } else {
                ToastUtil.showShort(activity.context, maintainCarJudge.getErrMsg());
            }
        }
    }
}
