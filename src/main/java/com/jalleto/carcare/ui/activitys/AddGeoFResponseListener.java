/*
 * Parses the safe-area edit response into a NetworkRequestMsg with fastjson and reports the
 * outcome in a toast. The page closes only when the server flags success.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.geofence.NetworkRequestMsg;
import com.jalleto.carcare.tools.ToastUtil;

class AddGeoFResponseListener implements Response.Listener<String> {
    final AddGeoFActivity activity;

    AddGeoFResponseListener(AddGeoFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // 处理数据
        NetworkRequestMsg requestMsg = JSON.parseObject(response,
                NetworkRequestMsg.class);
        // A null parse result, for example from an empty body, is ignored and no toast is shown.
        if (requestMsg != null) {
            // Success here is errFlag equal to AppConstants.flagOn. Any other flag value keeps the
            // activity open so the user can try again.
            if (AppConstants.flagOn == requestMsg.getErrFlag()) {
                // 数据修改成功
                ToastUtil
                        .showShort(activity.context, "安全区域修改成功");
                // 结束当前页面
                activity.finish();
            } else {
                // 修改失败
                ToastUtil
                        .showShort(activity.context, "修改失败");
            }
        }
    }

}
