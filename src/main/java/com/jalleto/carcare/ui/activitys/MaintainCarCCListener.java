/*
 * Parses the reply to the car CC list request into MaintainCarCC. When the code equals
 * AppConstants.flagOff, its info list is passed to showCarCCList. A null parse or any other code
 * leaves the list unchanged and shows the user no message.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.bopaicity.MaintainCarCC;

class MaintainCarCCListener implements Response.Listener<String> {

    final MaintainGetCarCCActivity activity;

    MaintainCarCCListener(MaintainGetCarCCActivity activity) {
        this.activity = activity;
    }


    /**
     * dismissLoading runs before parsing, so the indicator clears whatever the reply holds.
     */
    @Override
    public void onResponse(String response) {
        activity.dismissLoading();
        MaintainCarCC carCCResponse = JSON.parseObject(response, MaintainCarCC.class);
        if (carCCResponse != null && carCCResponse.getCode() == AppConstants.flagOff) {
            activity.showCarCCList(carCCResponse.getInfo());
        }
    }


}
