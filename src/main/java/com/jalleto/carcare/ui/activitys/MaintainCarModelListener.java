/*
 * Handles the car model list reply for MaintainGetCarModelActivity. Loading is dismissed first and
 * the string is parsed into MaintainCarModel. The whole parsed object reaches showCarModelList
 * when its code equals AppConstants.flagOff; otherwise nothing is shown.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.bopaicity.MaintainCarModel;

class MaintainCarModelListener implements Response.Listener<String> {
    final MaintainGetCarModelActivity activity;

    MaintainCarModelListener(MaintainGetCarModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.dismissLoading();
        MaintainCarModel carModelResponse = JSON.parseObject(response, MaintainCarModel.class);
        if (carModelResponse != null && carModelResponse.getCode() == AppConstants.flagOff) {

            activity.showCarModelList(carModelResponse);
        }
    }

}
