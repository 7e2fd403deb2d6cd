/*
 * Handles the car brand list response by parsing it into MaintainCarBrand with fastjson and
 * passing it to showCarBrands when the code marks success.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.bopaicity.MaintainCarBrand;

class MaintainGetCarBrandResponseListener implements Response.Listener<String> {
    final MiantainGetCarBrandActivity activity;

    MaintainGetCarBrandResponseListener(MiantainGetCarBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        
        // Loading is dismissed before parsing, so it ends even when the body is not usable.
        activity.dismissLoading();
        
        MaintainCarBrand carBrand = JSON.parseObject(response,
                MaintainCarBrand.class);

        // Success is code equal to AppConstants.flagOff. A null parse or any other code leaves the
        // list unchanged and shows no message.
        if (carBrand != null && carBrand.getCode() == AppConstants.flagOff) {
            activity.showCarBrands(carBrand);
        }
    }

}
