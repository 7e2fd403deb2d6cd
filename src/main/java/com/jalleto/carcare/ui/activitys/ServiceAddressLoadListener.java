/*
 * Parses the address-list JSON reply into a UserAddress. When its code equals
 * AppConstants.flagOff, it hands the result to showAddresses on ServiceAddressActivity.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.bopaiaddress.UserAddress;

class ServiceAddressLoadListener implements Response.Listener {
    @Override
    public void onResponse(Object response) {
        handleAddressResponse((String) response);
    }


    public void handleAddressResponse(String response) {
        UserAddress result = JSON.parseObject(response, UserAddress.class);
        // A null parse result, or any other code, is dropped silently with no toast, unlike the
        // error path.
        if (result != null) {
            //判断flag
            if (result.getCode() == AppConstants.flagOff) {
                //刷新列表，得到数据并刷新到适配器上
                activity.showAddresses(result);
            }
        }
    }


    final ServiceAddressActivity activity;

    ServiceAddressLoadListener(ServiceAddressActivity outer) {
        this.activity = outer;
    }

}
