/*
 * Handles the reply to the voltage query. On success it caches the entity on VoltageActivity,
 * where the alarm listeners later read and update it, and displays it. On failure it toasts the
 * server's message. Loading is hidden on both paths.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.VoltageEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class VoltageResponseListener implements Response.Listener<VoltageEntity> {
    final VoltageActivity activity;

    VoltageResponseListener(VoltageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(VoltageEntity voltageEntity) {
        DebugLog.i(" voltageEntity: " + voltageEntity);
        int errFlag = voltageEntity.getErrFlag();
        String errMsg = voltageEntity.getErrMsg();
        if (AppConstants.flagOn == errFlag) {
            // 获取电压成功
            activity.voltageEntity = voltageEntity;
            activity.showVoltageInfo(voltageEntity);
            activity.dismissLoading();
        } else {
            activity.dismissLoading();
            ToastUtil.showShort(activity.context, errMsg);
        }
    }
}
