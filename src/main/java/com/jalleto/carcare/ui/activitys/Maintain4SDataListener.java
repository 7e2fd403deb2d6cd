/*
 * Handles the string reply for Maintain4SActivity. The reply is logged with the activity's tag and
 * parsed into MinatianAbout4s. Its info is then passed to showAbout4s, or its message is shown as
 * a toast.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.about4s.MinatianAbout4s;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class Maintain4SDataListener implements Response.Listener<String> {

    final Maintain4SActivity activity;

    Maintain4SDataListener(Maintain4SActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        DebugLog.i(activity.tag + "--" + response);
        MinatianAbout4s about4s = JSON.parseObject(response, MinatianAbout4s.class);
        if (about4s != null) {
            // Success here is a code equal to AppConstants.flagOff, not errFlag equal to flagOn; a
            // null parse shows nothing.
            if (about4s.getCode() == AppConstants.flagOff) {
                activity.showAbout4s(about4s.getInfo());
            } else {
                ToastUtil.showShort(activity.context, about4s.getMessage());

            }
        }
    }
}
