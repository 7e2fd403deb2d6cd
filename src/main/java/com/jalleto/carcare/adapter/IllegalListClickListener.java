/*
 * Opens IllegalActivity for one list item, passing that item under the "infoEntity" extra and
 * starting the activity from the owning adapter's context.
 */
package com.jalleto.carcare.adapter;

import android.content.Intent;
import android.view.View;

import com.jalleto.carcare.entity.Illegal.InfoList;
import com.jalleto.carcare.ui.activitys.IllegalActivity;

class IllegalListClickListener implements View.OnClickListener {
    /**
     * The adapter is kept only for its context field.
     */
    final IllegalListAdapter adapter;
    final InfoList info;

    IllegalListClickListener(IllegalListAdapter adapter, InfoList info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, IllegalActivity.class);
        intent.putExtra("infoEntity", info);
        adapter.context.startActivity(intent);
    }
}
