/*
 * Item click handler for the fence list that opens AddGeoFActivity with the tapped ListEntity
 * under the "geo" extra. putExtra accepts the entity only because it is Serializable or
 * Parcelable.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.entity.geofence.ListEntity;

/**
 * 为围栏聊表注册点击监听
 *
 */
class GeoFenceItemClickListener implements AdapterView.OnItemClickListener {
    final GeoFenceActivity activity;

    GeoFenceItemClickListener(GeoFenceActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListEntity fence = (ListEntity) parent.getAdapter().getItem(position);
        Intent intent = new Intent();
        intent.putExtra("geo", fence);
        intent.setClass(this.activity, AddGeoFActivity.class);
        this.activity.startActivity(intent);
    }
}
