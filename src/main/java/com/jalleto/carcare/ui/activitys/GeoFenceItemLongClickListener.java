/*
 * Long-press handler for the fence list. For a fence with a positive id, it shows a confirm dialog
 * wired to GeoFenceDeleteConfirmListener and GeoFenceDeleteCancelListener.
 */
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

    GeoFenceItemLongClickListener(GeoFenceActivity activity) {
        this.activity = activity;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ListEntity fence = (ListEntity) parent.getAdapter().getItem(position);
        // The adapter's item id, cast to int, is the value the confirm listener later passes to
        // deleteFence as the position.
        int itemId = (int) parent.getAdapter().getItemId(position);
        if ((fence != null) && (fence.getId() > 0))
            new AlertDialogBuilder(this.activity.context).builder().setTitle("提示").setMessage("确定删除吗?").setPositiveButton("确定", new GeoFenceDeleteConfirmListener(this, fence, itemId)).setNegativeButton("取消", new GeoFenceDeleteCancelListener(this)).show();
        // Returning true consumes the long press on every path, including when no dialog appears.
        return true;
    }
}
