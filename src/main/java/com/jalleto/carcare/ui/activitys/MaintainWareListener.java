/*
 * Parses the product reply with fastjson. When the code marks success it gives the reply's info to
 * the activity; otherwise it toasts the reply's message.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.bopaiware.MaintainWare;
import com.jalleto.carcare.tools.ToastUtil;

class MaintainWareListener implements Response.Listener {

    final VisitMaintainActivity activity;

    MaintainWareListener(VisitMaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object t) {
        handleMaintainWareResponse((String) t);

    }

    public void handleMaintainWareResponse(String response) {
        MaintainWare maintainWare = JSON.parseObject(response, MaintainWare.class);
        if (maintainWare != null) {
            // As with the city reply, success here means a code equal to flagOff.
            if (maintainWare.getCode() == AppConstants.flagOff) {
                activity.handleProductInfo(maintainWare.getInfo());
            } else {
                ToastUtil.showShort(activity.context, maintainWare.getMessage());
            }
        }
        // This runs after both branches and also when parsing yields null, so loading is closed
        // for every reply that parses without throwing.
        activity.dismissLoading();
    }
}
