/*
 * Handles the server reply to switching the voltage alarm on or off, where alarmFlag is the
 * requested state and "1" means on. On success it stores the flag in the session's setting state
 * and confirms with a toast. On failure it flips the toggle back and toasts the server's message.
 * The loading indicator is hidden on both paths.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.CommonResponseEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class AlarmToggleResponseListener implements Response.Listener<CommonResponseEntity> {
    final VoltageActivity activity;
    final String alarmFlag;

    AlarmToggleResponseListener(VoltageActivity activity, String alarmFlag) {
        this.activity = activity;
        this.alarmFlag = alarmFlag;
    }

    @Override
    public void onResponse(CommonResponseEntity response) {
        DebugLog.i(" CommonResponseEntity: " + response);
        int errFlag = response.getErrFlag();
        String errMsg = response.getErrMsg();
        if (AppConstants.flagOn == errFlag) {
            // 设置成功
            activity.dismissLoading();
            // 保存开关设置的状态
            UserSession.getInstance().getSettingState().setVoltageAlarmFlag(alarmFlag);

            if ("1".equals(alarmFlag)) {
                ToastUtil.showShort(activity.context, "提醒已开启");
                // When switching on, the progress label's text becomes the cached entity's value,
                // which VoltageValueResponseListener later restores from; this is skipped if no
                // voltage data has loaded yet.
                if (activity.voltageEntity != null) {
                    activity.voltageEntity.setValue(activity.progressLabel.getText().toString());
                }
            } else {
                ToastUtil.showShort(activity.context, "提醒已关闭");
            }
        } else {
            // 设置失败
            activity.dismissLoading();
            // 设置失败时，恢复之前的状态
            if ("1".equals(alarmFlag)) {
                // The request was for on, so the toggle goes back off; any flag other than "1"
                // counts as a request to switch off, so the toggle goes back on.
                activity.alarmToggle.setToggleOff();
            } else {
                activity.alarmToggle.setToggleOn();
            }
            ToastUtil.showShort(activity.context, errMsg);
        }
    }
}
