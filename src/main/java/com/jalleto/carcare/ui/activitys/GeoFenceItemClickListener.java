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

    GeoFenceItemClickListener(GeoFenceActivity paramGeoFenceActivity) {
        this.activity = paramGeoFenceActivity;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // The tapped item is passed as the "geo" extra. For putExtra to accept it, ListEntity must
        // be Serializable or Parcelable.
        ListEntity localListEntity = (ListEntity) paramAdapterView.getAdapter().getItem(paramInt);
        Intent localIntent = new Intent();
        localIntent.putExtra("geo", localListEntity);
        localIntent.setClass(this.activity, AddGeoFActivity.class);
        this.activity.startActivity(localIntent);
    }
}
