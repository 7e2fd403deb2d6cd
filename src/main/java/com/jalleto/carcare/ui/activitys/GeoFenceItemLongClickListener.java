package com.jalleto.carcare.ui.activitys;

import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.entity.geofence.ListEntity;
import com.jalleto.carcare.ui.widgets.dialog.AlertDialogBuilder;

/**
 * 为电子围栏注册长按监听事件
 *
 */
class GeoFenceItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final GeoFenceActivity activity;

    GeoFenceItemLongClickListener(GeoFenceActivity paramGeoFenceActivity) {
        this.activity = paramGeoFenceActivity;
    }

    public boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        ListEntity localListEntity = (ListEntity) paramAdapterView.getAdapter().getItem(paramInt);
        // The item id is narrowed to int and passed on as the position given to deleteFence.
        int i = (int) paramAdapterView.getAdapter().getItemId(paramInt);
        // Only entries with a positive id offer the delete prompt.
        if ((localListEntity != null) && (localListEntity.getId() > 0))
            new AlertDialogBuilder(this.activity.context).builder().setTitle("提示").setMessage("确定删除吗?").setPositiveButton("确定", new GeoFenceDeleteConfirmListener(this, localListEntity, i)).setNegativeButton("取消", new GeoFenceDeleteCancelListener(this)).show();
        // Returns true in every case, which consumes the long press so the item click does not
        // also fire.
        return true;
    }
}
