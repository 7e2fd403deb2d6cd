/*
 * Long-press handler for the violation car list that asks for confirmation before a delete. The
 * dialog's confirm listener receives this listener, the record and its item id.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.entity.Illegal.InfoList;
import com.jalleto.carcare.ui.widgets.dialog.AlertDialogBuilder;

class IllegalListItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final IllegaListActivity activity;

    IllegalListItemLongClickListener(IllegaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
            long id) {
        InfoList list = (InfoList) parent.getAdapter().getItem(position);
        // The adapter's long item id is cast to int and later handed to the delete call.
        int cid = (int) parent.getAdapter().getItemId(position);
        if (list != null) {
            // Ask for confirmation before deleting the car
            new AlertDialogBuilder(activity.context)
            .builder().setTitle("提示").setMessage("确定删除吗?").setPositiveButton("确定", new DeleteDialogConfirmListener(this, list, cid))
            .setNegativeButton("取消", new DeleteDialogCancelListener(this)).show();
        }
        // Returning true marks the long press as consumed, so Android does not also treat it as a
        // normal item click.
        return true;
    }
}
