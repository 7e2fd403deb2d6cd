/*
 * Parses the raw style JSON with fastjson. On the success code it flattens every group list in the
 * reply into CarStyleActivity's styles list and refreshes the adapter. A server error code toasts
 * its message, and a null parse result toasts a generic failure.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.StyleEntity;
import com.jalleto.carcare.entity.StyleRootEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

import java.util.ArrayList;
import java.util.Map;

/**
* 车辆款式响应处理
*/
class CarStyleResponseListener implements Response.Listener<String>{
    final CarStyleActivity activity;

    CarStyleResponseListener(CarStyleActivity activity) {
            this.activity = activity;
        }

    public void handleStyleResponse(String jsonResult) {

        StyleRootEntity styleRootEntity = JSON.parseObject(jsonResult, StyleRootEntity.class);
        if (styleRootEntity != null) {
            DebugLog.i(" styleRootEntity:" + styleRootEntity);
            int errFlag = styleRootEntity.getErrFlag();
            String errMsg = styleRootEntity.getErrMsg();
            if (AppConstants.successCode == errFlag) {
                // Unlike the brand flow, the grouping map is not kept and no sort runs, so rows
                // appear group by group in the map's iteration order.
                for(Map.Entry<String, ArrayList<StyleEntity>> entry : styleRootEntity.getList().entrySet()) {
                    activity.styles.addAll(entry.getValue());
                }
                activity.adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showShort(activity, errMsg);
            }

            // Both server outcomes reach this call, so the loading indicator closes whenever a
            // reply parses.
            activity.dismissLoading();
        } else {
            activity.dismissLoading();
            ToastUtil.showShort(activity.context, "获取失败！");
        }

    }

    @Override
    public void onResponse(String response) {
        handleStyleResponse(response);
    }
}
