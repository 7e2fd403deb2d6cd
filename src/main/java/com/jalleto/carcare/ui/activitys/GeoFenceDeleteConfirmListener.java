/*
 * Positive-button handler for the fence delete prompt, built once per long press. A click asks the
 * activity held by the long-click listener to delete the captured fence by its id at the captured
 * position.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

import com.jalleto.carcare.entity.geofence.ListEntity;

class GeoFenceDeleteConfirmListener implements View.OnClickListener {
    final ListEntity entity;
    final int position;
    final GeoFenceItemLongClickListener owner;

    GeoFenceDeleteConfirmListener(GeoFenceItemLongClickListener owner, ListEntity entity, int position) {
        this.owner = owner;
        this.entity = entity;
        this.position = position;
    }

    public void onClick(View v) {
        this.owner.activity.deleteFence(this.entity.getId(), this.position);
    }
}
