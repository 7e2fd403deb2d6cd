/*
 * Confirm button handler for the delete dialog that hands the chosen car's record and item id to
 * the list activity's delete call.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

import com.jalleto.carcare.entity.Illegal.InfoList;

class DeleteDialogConfirmListener implements View.OnClickListener {
    final IllegalListItemLongClickListener parent;
    final InfoList list;
    final int cid;

    DeleteDialogConfirmListener(IllegalListItemLongClickListener parent, InfoList list, int cid) {
        this.parent = parent;
        this.list = list;
        this.cid = cid;
    }

    @Override
    public void onClick(View v) {
        // The first argument is the record's own cid; the second is the adapter item id captured
        // at long-press time.
        parent.activity.deleteCar(list.getCid(), cid);
    }
}
