/*
 * Handles the city list response. It logs the body with the page name, parses it into
 * MaintainCity, and then either shows the cities or shows the server message in a toast.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.bopaicity.MaintainCity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class MaintainSelectCityResponseListener implements Response.Listener<String> {
    final MaintainSelectCityActivity activity;

    MaintainSelectCityResponseListener(MaintainSelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        DebugLog.i(activity.pageName + "---" + response);
        MaintainCity city = JSON.parseObject(response, MaintainCity.class);

        // Dismissed before the null check, so loading ends even when parsing yields nothing.
        activity.dismissLoading();

        // A null parse returns silently with no toast.
        if (city == null) {
            return;
        }
        // Code AppConstants.flagOff means success. Any other code shows city.getMessage() in a
        // toast.
        if (city.getCode() == AppConstants.flagOff) {
            activity.showCities(city);
        } else {
            // 获取城市失败,提示错误信息
            ToastUtil.showShort(activity.context, city.getMessage());
        }
    }

}
