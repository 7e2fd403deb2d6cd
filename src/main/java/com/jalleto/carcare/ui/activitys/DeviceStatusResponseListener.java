/*
 * Parses the device-status JSON reply into a Status and stores it on SettingActivity. It then sets
 * the status label: code 1 shows 正常 and code 0 shows 离线.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.entity.State.Status;

/**
 * Status ：0（离线）  1（正常）
 */
class DeviceStatusResponseListener implements Response.Listener {

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request delivers a String body; any other type throws
        // ClassCastException.
        handleStatusResponse((String) response);
    }

    public void handleStatusResponse(String response) {
        Status status = JSON.parseObject(response, Status.class);
        if(status != null){
            activity.setStatus(status);

            int statusCode = status.getSTATUS();
            // Any other code leaves the label text as it was, although the Status is still stored.
            switch (statusCode){
                case 1:{
                    activity.deviceStatusText.setText("正常");
                    break;
                }
                case 0:{
                    activity.deviceStatusText.setText("离线");
                    break;
                }
            }
        }
    }
    final SettingActivity activity;
    DeviceStatusResponseListener(SettingActivity outer) {
        this.activity = outer;
    }
}
