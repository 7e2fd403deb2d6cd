/*
 * Handles the reply to saving a new voltage alarm threshold, where alarmValue is the value that
 * was sent. On success it stores that value in the session's setting state and copies the progress
 * label's text into the alert text and the cached entity. On failure it moves the seek bar back to
 * the cached value. Loading is hidden and the server's message toasted on both paths.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.CommonResponseEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class VoltageValueResponseListener implements Response.Listener<CommonResponseEntity> {
    final VoltageActivity activity;
    final String alarmValue;

    VoltageValueResponseListener(VoltageActivity activity, String alarmValue) {
        this.activity = activity;
        this.alarmValue = alarmValue;
    }

    @Override
    public void onResponse(CommonResponseEntity response) {
        DebugLog.i(" CommonResponseEntity: " + response);
        int errFlag = response.getErrFlag();
        String errMsg = response.getErrMsg();
        if (AppConstants.flagOn == errFlag) {
            // 设置成功
            activity.dismissLoading();
            ToastUtil.showShort(activity.context, errMsg);
            // 保存开关设置的电压值
            UserSession.getInstance().getSettingState().setVoltageAlarmValue(alarmValue);
            activity.alertVoltageText.setText(activity.progressLabel.getText().toString());
            if (activity.voltageEntity != null) {
                activity.voltageEntity.setValue(activity.progressLabel.getText().toString());
            }
        } else {
            // 设置失败
            // 设置失败时，恢复之前的状态
            activity.dismissLoading();
            if (activity.voltageEntity != null) {
                // The cached value string is parsed with Float.valueOf and mapped back to a bar
                // position by convertVoltageToProgress; with no cached entity the bar stays where
                // the user left it.
                float oldValue = Float.valueOf(activity.voltageEntity.getValue());
                activity.seekBar.setProgress(activity.convertVoltageToProgress(oldValue));
            }
            ToastUtil.showShort(activity.context, errMsg);
        }
    }
}
