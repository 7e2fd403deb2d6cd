/*
 * Parses the track-switch JSON reply into a TrackSwitch. When errFlag equals flagOn, it mirrors
 * the switch on SettingActivity: flag 1 shows 打开 and sets gpsSwitch to 1, and any other flag shows
 * 关闭 and sets it to 0. Otherwise it toasts errMsg, and a null parse does nothing.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.track.TrackSwitch;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class TrackSwitchResponseListener implements Response.Listener {
    @Override
    public void onResponse(Object response) {
        handleTrackSwitchResponse((String) response);
    }

    final SettingActivity activity;
    TrackSwitchResponseListener(SettingActivity outer) {
        this.activity = outer;
    }

    public void handleTrackSwitchResponse(String response) {
        DebugLog.i("SettingActivity"+response);
        TrackSwitch switchs = JSON.parseObject(response, TrackSwitch.class);
        if (switchs != null) {
            if(switchs.getErrFlag()== AppConstants.flagOn){
                    // Example: flag 2 counts as off, so this path only ever stores 0 or 1 in
                    // gpsSwitch.
                    if(switchs.getFlag()==1){
                        activity.trackStatusText.setText("打开");
                        activity.gpsSwitch = 1;
                    }else{
                        activity.trackStatusText.setText("关闭");
                        activity.gpsSwitch = 0;
                    }
            }else{
                ToastUtil.showShort(activity.context,switchs.getErrMsg());
            }
        }
    }
}
