/*
 * Turns a fence message into UI. A non-empty fence list gets a fresh GeofenceAdapter installed on
 * the activity's list view, replacing fenceAdapter. An empty list opens AddGeoFActivity instead.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.jalleto.carcare.adapter.GeofenceAdapter;
import com.jalleto.carcare.entity.geofence.ElectronicFenceEntity;

class GeoFenceHandler extends Handler {
    final GeoFenceActivity activity;

    GeoFenceHandler(GeoFenceActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be an ElectronicFenceEntity, as GeoFenceResponseListener posts it. Any
        // other type throws ClassCastException, and a null obj is ignored.
        ElectronicFenceEntity fenceEntity = (ElectronicFenceEntity) msg.obj;
        if (fenceEntity != null) {
            if (fenceEntity.getList().size() > 0) {
                this.activity.fenceAdapter = new GeofenceAdapter(fenceEntity.getList(), this.activity.context);
                this.activity.fenceList.setAdapter(this.activity.fenceAdapter);
            } else {
                Intent intent = new Intent(this.activity.context, AddGeoFActivity.class);
                intent.putExtra("name", "name");
                this.activity.context.startActivity(intent);
            }
        }
    }
}
