/*
 * Handles the save button of the fence dialog. It reads name, address, id and radius from the
 * activity's views and the coordinates from its center point. It then adds them to the map from
 * UserSession and hands the map to the activity as either a new fence or an edit of an existing
 * one. The address is only logged, not put in the map.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;

import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;

import java.util.Map;

class AddGeoFSaveClickListener implements DialogInterface.OnClickListener {
    final AddGeoFActivity activity;

    AddGeoFSaveClickListener(AddGeoFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = activity.nameView.getText().toString();
        String address = activity.addressView.getText().toString();
        String id = activity.idView.getText().toString();
        // The radius field must hold an integer string; a blank or non-numeric entry makes
        // parseInt throw before any request is built.
        int radius = Integer.parseInt(activity.radiusView.getText().toString());
        String lat = String.valueOf(activity.centerPoint.latitude);
        String lng = String.valueOf(activity.centerPoint.longitude);
        DebugLog.i("AddGeoFActivity id:" + id + "-----名字：" + name + "---地址:"
                + address + "---半径:" + radius + "----lat/lng:" + lat + "," + lng);
        Map<String, String> map = UserSession.getInstance().getSessionParams();
        map.put("name", name);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("radius", String.valueOf(radius));
        map.put("vehicle_data", activity.userEntity.getVEHICLE_DATA());
        // An empty id field means no fence is being edited, so the map goes to addFence; otherwise
        // the id is added and modifyFence is called.
        if (id == null || "".equals(id)) {
            // 当前添加围栏
            activity.addFence(map);
        } else {
            // 修改围栏信息
            map.put("id", id);
            activity.modifyFence(map);
        }
    }
}
