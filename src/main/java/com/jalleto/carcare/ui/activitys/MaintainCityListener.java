/*
 * Parses the city-list reply with fastjson. When its code marks success it passes the whole parsed
 * object to the activity; otherwise it toasts the reply's message.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.bopaicity.MaintainCity;
import com.jalleto.carcare.tools.ToastUtil;

class MaintainCityListener implements Response.Listener {

    final VisitMaintainActivity activity;

    MaintainCityListener(VisitMaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object t) {
        handleMaintainCityResponse((String) t);
    }

    public void handleMaintainCityResponse(String response) {
        MaintainCity maintainCity = JSON.parseObject(response, MaintainCity.class);
        if (maintainCity == null) return;
        // Success here means a code equal to flagOff, read through getCode. The car-judge reply
        // instead tests getErrFlag against flagOn.
        if (maintainCity.getCode() == AppConstants.flagOff) {
            activity.handleCityList(maintainCity);
        } else {
            ToastUtil.showShort(activity.context, maintainCity.getMessage());
        }
    }
}
